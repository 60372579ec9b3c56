package com.zennotec.dzfy.mobile;

public final class R {}
