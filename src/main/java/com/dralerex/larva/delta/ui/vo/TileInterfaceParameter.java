/*
 * Holds six tiling options, each kept as an enum but set from a zero-based Integer index. Each
 * setter looks the index up in that enum's values() array, so the declaration order of every enum
 * is part of the contract. For example, setBalanceOption(2) stores DIST_PROP_LOCAL. Getters return
 * null until the matching setter runs.
 */
package com.dralerex.larva.delta.ui.vo;

public class TileInterfaceParameter
{
	private BalanceOptionEnum balanceOption;

	private LinkingOptionEnum linkingOption;

	private OffsetOptionEnum offsetOption;

	private OrientationOptionEnum orientationOption;

	private TwistFirstPointOptionEnum firstPointOption;

	private TwistReorderOptionEnum reorderOption;

	public BalanceOptionEnum getBalanceOption()
	{
		return this.balanceOption;
	}

	public void setBalanceOption(Integer balanceOption)
	{
		// An index outside the enum's range throws ArrayIndexOutOfBoundsException, and a null
		// Integer throws NullPointerException on unboxing.
		this.balanceOption = BalanceOptionEnum.values()[balanceOption];
	}

	public LinkingOptionEnum getLinkingOption()
	{
		return linkingOption;
	}

	public void setLinkingOption(Integer linkingOption)
	{
		// LinkingOptionEnum has five constants, so only 0 to 4 are accepted.
		this.linkingOption = LinkingOptionEnum.values()[linkingOption];
	}

	public OffsetOptionEnum getOffsetOption()
	{
		return offsetOption;
	}

	public void setOffsetOption(Integer offsetOption)
	{
		this.offsetOption = OffsetOptionEnum.values()[offsetOption];
	}

	public OrientationOptionEnum getOrientationOption()
	{
		return orientationOption;
	}

	public void setOrientationOption(Integer orientationOption)
	{
		this.orientationOption = OrientationOptionEnum.values()[orientationOption];
	}

	public TwistFirstPointOptionEnum getFirstPointOption()
	{
		return firstPointOption;
	}

	public void setFirstPointOption(Integer firstPointOption)
	{
		this.firstPointOption = TwistFirstPointOptionEnum.values()[firstPointOption];
	}

	public TwistReorderOptionEnum getReorderOption()
	{
		return reorderOption;
	}

	public void setReorderOption(Integer reorderOption)
	{
		this.reorderOption = TwistReorderOptionEnum.values()[reorderOption];
	}

}
