/*
 * First-point choices, picked by zero-based index in TileInterfaceParameter.setFirstPointOption.
 */
package com.dralerex.larva.delta.ui.vo;

public enum TwistFirstPointOptionEnum
{
	PONTO_AUXILIAR, PROXIMO_2D, PROXIMO_3D;
}
