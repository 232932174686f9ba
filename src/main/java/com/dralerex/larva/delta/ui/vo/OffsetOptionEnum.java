/*
 * Offset choices, picked by zero-based index in TileInterfaceParameter.setOffsetOption.
 */
package com.dralerex.larva.delta.ui.vo;

public enum OffsetOptionEnum
{
	MEDIA_EXTREMOS_X_Y, MEDIA_TODOS_PONTOS, BOUNDING_CIRCLE;
}
