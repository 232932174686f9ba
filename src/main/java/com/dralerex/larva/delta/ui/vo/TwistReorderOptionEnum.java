/*
 * Reorder choices, picked by zero-based index in TileInterfaceParameter.setReorderOption.
 */
package com.dralerex.larva.delta.ui.vo;

public enum TwistReorderOptionEnum
{
	INDICE, FORCA_BRUTA, INDIRETA;
}
