/*
 * Area measure choices, stored in CorrespondenceInterfaceParameter's correspondenceAreaType.
 */
package com.dralerex.larva.delta.ui.vo;

public enum CorrespondenceAreaTypeEnum
{
	PERIMETER, BOUNDING_BOX_AREA, BOUNDING_CIRCLE_AREA, DEFAULT_DELTA;
}
