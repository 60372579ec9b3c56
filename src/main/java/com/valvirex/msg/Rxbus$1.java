/*
 * Declares an empty package-private class with no members.
 */
package com.valvirex.msg;

class Rxbus$1 {}
