/*
 * Two orientation choices; setOrientationOption maps 0 and 1 onto them in order.
 */
package com.dralerex.larva.delta.ui.vo;

public enum OrientationOptionEnum
{
	ORIENTADO, NAO_ORIENTADO;
}
