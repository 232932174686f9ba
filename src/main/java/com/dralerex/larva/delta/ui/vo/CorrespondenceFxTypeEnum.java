/*
 * Two function-kind constants, PLUS and MULTIPLY, in this order.
 */
package com.dralerex.larva.delta.ui.vo;

public enum CorrespondenceFxTypeEnum
{
	PLUS, MULTIPLY;
}
