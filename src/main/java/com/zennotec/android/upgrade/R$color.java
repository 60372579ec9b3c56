package com.zennotec.android.upgrade;

/**
 * Each value must equal the id of the matching resource in the built package, or the lookup loads
 * the wrong resource.
 */
public final class R$color {

	public static final int tb_munion_item_force=2131165184;

}
