/*
 * Two distance choices, R2 and R3, stored in CorrespondenceInterfaceParameter.
 */
package com.dralerex.larva.delta.ui.vo;

public enum CorrespondenceDistanceTypeEnum
{
	R2, R3;
}
