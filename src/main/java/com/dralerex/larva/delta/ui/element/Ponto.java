package com.dralerex.larva.delta.ui.element;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Classe que representará um ponto. É uma extensão do {@link java.awt.Point}.
 * */
public class Ponto extends Point
{
    /**
     * Shared by all points, so one toggle hides or shows every marker.
     */
    protected static boolean showPoints = true;

    protected static final int radius = 2;

    /**
     * Método que determina se os pontos serão ou não apresentados pela
     * interface de usuário.
     * */
    public static void toggleShowPoints()
    {
        showPoints = ! showPoints;
    }

    public Ponto()
    {
        super();

    }

    public Ponto( Point p )
    {
        super( p );
    }

    public Ponto( int x , int y )
    {
        super( x , y );
    }

    /**
     * Método que informa se o ponto p está ou não próximo (valor menor que raio)
     * do ponto atual.
     * */
    public boolean isCloseTo( Point p )
    {
        // The bounds are strict, so with radius 2 only offsets -1..1 on each axis count as close,
        // which is a 3 x 3 pixel box.
        if ( ( p.x > x - radius & p.x < x + radius ) &&
            ( p.y > y - radius & p.y < y + radius ) )
                return true;
        return false;
    }

    /**
     * Método que desenha uma linha do ponto atual até o ponto p.
     * @param g contexto de gráficos
     * @param p Ponto final da linha.
     * */
    public void lineTo( Graphics g , Point p )
    {
        g.drawLine( x , y , p.x , p.y );
    }

    /**
     * Exibe o ponto no contexto g.
     * */
    public void paint( Graphics g )
    {
        if ( showPoints )
                g.fillOval( x - radius , y - radius , 2 * radius , 2 * radius );
    }

    @Override
    public String toString()
    {
        // This "x y" format is what salvaPlano writes inside each curve element.
        return x + " " + y;
    }
}
