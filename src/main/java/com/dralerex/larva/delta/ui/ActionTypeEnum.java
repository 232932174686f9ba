/*
 * Lists action kinds, grouped under file, interpolation and help headings.
 */
package com.dralerex.larva.delta.ui;

public enum ActionTypeEnum {

    // Arquivo
    DELETE, NEW, SAVE, QUIT, NEXT, CLEAN, CLOSE, LOAD,
    
    // Interpolation
    VIEW, INTERPOLATION,
    
    // Ajuda
    ABOUT;

}
