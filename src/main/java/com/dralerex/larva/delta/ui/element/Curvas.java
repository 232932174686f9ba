/*
 * Lets a user click closed polygons ("curves") into a stack of planes and save them as one XML
 * slice file. Clicks go through setCurrPoint into the open list vetorPontos, and fecha copies that
 * list into the current plane's slot array. salvaPlano turns the plane's closed curves into slice
 * text and keeps them as a gray guide. salvar writes a header plus every slice text, then resets
 * through novo. paint reads all three point stores on each repaint, so each counter must stay in
 * step with the array it indexes.
 */
package com.dralerex.larva.delta.ui.element;

import com.dralerex.larva.delta.files.FiltroDeExtensao;
import com.dralerex.larva.delta.ui.Interface;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.RandomAccessFile;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Curvas
{
    /**
     * Cap on points in the open curve; each stored closed curve holds at most this many as well.
     */
    private static final int MAXNUMPOINTS = 100;

    /**
     * Cap on closed curves per plane; fecha refuses another once nCurvas reaches it.
     */
    private static final int MAXNUMCURVAS = 10;

    /**
     * Size of planos; slot 0 is never filled, so at most 99 planes fit.
     */
    private static final int MAXNUMPLANOS = 100;

    /**
     * Points of the curve still being drawn, valid in [0, numpoints).
     */
    private Ponto vetorPontos[] = new Ponto[MAXNUMPOINTS];

    /**
     * Closed curves of the plane being edited; row i holds numpointsAux[i] points, and rows below
     * nCurvas are in use.
     */
    private Ponto vetorPontosAux[][] = new Ponto[MAXNUMCURVAS][MAXNUMPOINTS];

    /**
     * Closed curves of the last saved plane, drawn in light gray as a guide; nCurvasPlanoAnt rows
     * are in use.
     */
    private Ponto planoAnterior[][] = new Ponto[MAXNUMCURVAS][MAXNUMPOINTS];

    private int numpoints = 0;

    /**
     * Points summed over all saved planes, written out as n_points.
     */
    private int nTotalPontos = 0;

    private int numpointsAux[] = new int[MAXNUMCURVAS];

    private int numpointsPlanoAnt[] = new int[MAXNUMCURVAS];

    private int currpoint = -1;

    private int nCurvas = 0;

    /**
     * Curves summed over all saved planes, written out as n_curves.
     */
    private int nTotalCurvas = 0;

    private int nCurvasPlanoAnt = 0;

    /**
     * Slice XML text of each saved plane.
     */
    private String planos[] = new String[MAXNUMPLANOS];

    /**
     * Next free slot in planos; it starts at 1, so the number of saved planes is nPlanos - 1.
     */
    private int nPlanos = 1;

    public Curvas()
    {
    }

    /**
     * Selects the stored point near p, or appends p as a new point; with 100 points and no match,
     * curr stays -1 and nothing is selected.
     */
    public void setCurrPoint( Point p )
    {
        int curr = -1;
        if ( numpoints > 0 )
        {
            for ( int i = 0; i < numpoints; i++ )
            {
                // The first match wins; isCloseTo needs both |dx| and |dy| below 2, so a click at
                // (11,21) picks a point at (10,20).
                if ( vetorPontos[ i ].isCloseTo( p ) )
                {
                    curr = i;
                    break;
                }
            }
            if ( curr == -1 & numpoints < MAXNUMPOINTS )
            {
                curr = numpoints;
                vetorPontos[ curr ] = new Ponto( p );
                numpoints++;
            }
        }
        else
        {
            curr = 0;
            vetorPontos[ curr ] = new Ponto( p );
            numpoints = 1;
        }
        // The index overload keeps -1 as -1, since it only checks the upper bound.
        setCurrPoint( curr );
    }

    /**
     * Recebe indice do ponto que será atual.
     * @param index índice do ponto a ser o atual
     * */
    public void setCurrPoint( int index )
    {
        // A negative index such as -1 passes through unchanged and clears the selection.
        if ( index >= numpoints )
                currpoint = -1;
        else currpoint = index;
    }

    /**
     * Moves the Ponto object in place; nothing happens when no point is selected.
     */
    public void moveCurrPtTo( Point p )
    {
        if ( currpoint != -1 )
                vetorPontos[ currpoint ].setLocation( p );
    }

    public void paint( Graphics g , Interface inte )
    {
        int i = 0;
        int j = 0;
        if ( numpoints <= 0 )
        {
            g.setColor( Color.lightGray );
            for ( i = 0; i < nCurvasPlanoAnt; i++ )
            {
                for ( j = 1; j < numpointsPlanoAnt[ i ]; j++ )
                        planoAnterior[ i ][ j - 1 ].lineTo( g , planoAnterior[ i ][ j ] );
                // After the loop j equals the point count, so the last point joins the first; 3
                // points draw 0-1, 1-2 and 2-0. An empty curve leaves j at 1 and draws nothing.
                if ( j == numpointsPlanoAnt[ i ] )
                        planoAnterior[ i ][ j - 1 ].lineTo( g , planoAnterior[ i ][ 0 ] );
            }
            inte.getCoordinateY().setText( " Y : " );
            inte.getCoordinateX().setText( " X : " );
            return;
        }
        g.setColor( Color.lightGray );
        for ( i = 0; i < nCurvasPlanoAnt; i++ )
        {
            for ( j = 1; j < numpointsPlanoAnt[ i ]; j++ )
                    planoAnterior[ i ][ j - 1 ].lineTo( g , planoAnterior[ i ][ j ] );
            if ( j == numpointsPlanoAnt[ i ] )
                    planoAnterior[ i ][ j - 1 ].lineTo( g , planoAnterior[ i ][ 0 ] );
        }
        g.setColor( Color.black );
        // Closed curves of the current plane, in black.
        for ( i = 0; i < nCurvas; i++ )
        {
            for ( j = 1; j < numpointsAux[ i ]; j++ )
                    vetorPontosAux[ i ][ j - 1 ].lineTo( g , vetorPontosAux[ i ][ j ] );
            if ( j == numpointsAux[ i ] )
                    vetorPontosAux[ i ][ j - 1 ].lineTo( g , vetorPontosAux[ i ][ 0 ] );
        }
        // The open curve gets no closing segment; fecha draws that.
        for ( int k = 1; k < numpoints; k++ )
                vetorPontos[ k - 1 ].lineTo( g , vetorPontos[ k ] );
        g.setColor( Color.black );
        for ( int k = 0; k < numpoints; k++ )
        {
            // The selected point is painted red, the others black.
            if ( k == currpoint )
            {
                g.setColor( Color.red );
                vetorPontos[ k ].paint( g );
                g.setColor( Color.black );
            }
            else vetorPontos[ k ].paint( g );
        }
        if ( currpoint == -1 )
                return;
        // o eixo Y é exibido invertido em relação à tela (altura 370)
        inte.getCoordinateY().setText( " Y : " + ( 370 - vetorPontos[ currpoint ].y ) );
        inte.getCoordinateX().setText( " X : " + vetorPontos[ currpoint ].x );
    }

    /**
     * Resets every store and counter to the empty state.
     */
    public void novo()
    {
        int i = 0;
        for ( i = 0; i < numpoints; i++ )
                vetorPontos[ i ] = null;
        for ( i = 0; i < MAXNUMCURVAS; i++ )
        {
            for ( int j = 0; j < numpointsAux[ i ]; j++ )
                    vetorPontosAux[ i ][ j ] = null;
        }
        for ( i = 0; i < MAXNUMCURVAS; i++ )
        {
            for ( int j = 0; j < numpointsPlanoAnt[ i ]; j++ )
                    planoAnterior[ i ][ j ] = null;
        }
        numpoints = 0;
        for ( i = 0; i < MAXNUMCURVAS; i++ )
                numpointsAux[ i ] = 0;
        for ( i = 0; i < MAXNUMCURVAS; i++ )
                numpointsPlanoAnt[ i ] = 0;
        nCurvas = 0;
        nCurvasPlanoAnt = 0;
        // Only slots 1 to nPlanos - 1 hold text.
        for ( i = 1; i < nPlanos; i++ )
                planos[ i ] = null;
        nPlanos = 1;
        nTotalCurvas = 0;
        nTotalPontos = 0;
        currpoint = -1;
    }

    /**
     * Limpa os pontos atuais do plano (não aqueles armazenados no vetor de planos)
     * */
    public void limpaPlano( Graphics g )
    {
        // Drops the open points and forgets the unsaved closed curves by zeroing nCurvas; the gray
        // guide and the saved planes stay.
        for ( int i = 0; i < numpoints; i++ )
                vetorPontos[ i ] = null;
        numpoints = 0;
        currpoint = -1;
        nCurvas = 0;
    }

    /**
     * Fecha ou encapsula um conjunto de pontos.
     * @param g contexto de gráficos
     * */
    public void fecha( Graphics g )
    {
        // Fewer than 3 points cannot form a closed polygon.
        if ( numpoints <= 2 )
        {
            JOptionPane.showMessageDialog( null , "A curva deve conter no mínimo 3 pontos para ser fechada " , "" , JOptionPane.INFORMATION_MESSAGE );
            return;
        }
        if ( nCurvas == MAXNUMCURVAS )
        {
            JOptionPane.showMessageDialog( null , "O plano deve conter no máximo " + MAXNUMCURVAS + " curvas " , "" , JOptionPane.INFORMATION_MESSAGE );
            return;
        }
        g.setColor( Color.black );
        // Draws the closing segment at once rather than waiting for the next paint.
        vetorPontos[ numpoints - 1 ].lineTo( g , vetorPontos[ 0 ] );
        // Stores the same Ponto objects in slot nCurvas, which stays below MAXNUMCURVAS.
        for ( int i = 0; i < numpoints; i++ )
                vetorPontosAux[ nCurvas ][ i ] = vetorPontos[ i ];
        numpointsAux[ nCurvas ] = numpoints;
        nCurvas++;
        // Starts a new open curve; later clicks put new Ponto objects in these slots, so the
        // stored curve keeps its points.
        numpoints = 0;
        currpoint = -1;
    }

    /**
     * Salva uma série de curvas que formam um plano.
     * */
    public void salvaPlano()
    {
        int i = 0;
        int j = 0;
        String[] pontosDaCurva = new String[MAXNUMCURVAS];
        int x = 0;
        // Only closed curves are saved; an empty plane, or open points alone, add nothing.
        if ( nCurvas == 0 )
                return;
        if ( nPlanos == MAXNUMPLANOS )
        {
            JOptionPane.showMessageDialog( null , "O arquivo deve conter no máximo " + ( MAXNUMPLANOS - 1 ) + " planos " , "" , JOptionPane.INFORMATION_MESSAGE );
            return;
        }
        // Two curves, for example, give "<slice>\r\n<n_curves>2</n_curves>\r\n" followed by one
        // curve line each.
        planos[ nPlanos ] = "<slice>\r\n<n_curves>" + nCurvas + "</n_curves>\r\n";
        nTotalCurvas += nCurvas;
        for ( ; x < nCurvas; x++ )
        {
            for ( i = 0; i < numpointsAux[ x ]; i++ )
            {
                // Points are joined as "x y" pairs with two spaces, so (10,20),(30,40) give "10 20
                // 30 40".
                if ( pontosDaCurva[ x ] == null )
                        pontosDaCurva[ x ] = vetorPontosAux[ x ][ i ].toString();
                else pontosDaCurva[ x ] = pontosDaCurva[ x ] + "  " + vetorPontosAux[ x ][ i ].toString();
            }
            // After the loop, i equals numpointsAux[x].
            numpointsPlanoAnt[ x ] = i;
            // The saved curves become the gray guide for the next plane; rows beyond nCurvas left
            // from an older plane stay but are not drawn.
            for ( j = 0; j < numpointsAux[ x ]; j++ )
                    planoAnterior[ x ][ j ] = vetorPontosAux[ x ][ j ];
            nTotalPontos += numpointsAux[ x ];
        }
        for ( i = 0; i < nCurvas; i++ )
                planos[ nPlanos ] = planos[ nPlanos ] + "<curve>" + pontosDaCurva[ i ] + "</curve>\r\n";
        planos[ nPlanos ] = planos[ nPlanos ] + "</slice>";
        nCurvasPlanoAnt = nCurvas;
        nPlanos++;
        // vetorPontosAux rows are left in place, and fecha overwrites them slot by slot.
        nCurvas = 0;
    }

    public void salvar()
    {
        String todos_planos = new String();
        // Pending closed curves are saved as a plane first so they reach the file.
        if ( nCurvas > 0 )
                this.salvaPlano();
        for ( int i = 1; i < nPlanos; i++ )
                todos_planos = todos_planos + planos[ i ];
        // The answer goes into dist_slices as typed, without parsing.
        String altura = JOptionPane.showInputDialog( null , "Informe a distância a ser considerada entre os planos" , "Distância entre planos" , JOptionPane.INFORMATION_MESSAGE );
        JFileChooser arquivo = new JFileChooser();
        FiltroDeExtensao filtro = new FiltroDeExtensao( "xml" , "Arquivos XML" );
        arquivo.addChoosableFileFilter( filtro );
        int resultadoArq = arquivo.showSaveDialog( null );
        if ( resultadoArq == JFileChooser.CANCEL_OPTION )
                return;
        String nome = arquivo.getSelectedFile().getPath();
        // ".xml" is always appended to the chosen path.
        nome += ".xml";
        File arquivoNome = new File( nome );
        if ( ( arquivoNome != null ) && ( ! arquivoNome.getName().equals( "" ) ) )
        {
            try ( RandomAccessFile file = new RandomAccessFile( arquivoNome , "rw" ) )
            {
                // descarta o conteúdo anterior caso o arquivo já exista
                file.setLength( 0 );
                // writeBytes keeps only the low 8 bits of each char, which fits the ISO-8859-1
                // header for text such as "Espaço". The header gives bounds of 0..700 by 0..370
                // and the totals before the slice blocks.
                file.writeBytes( "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n" +
                    "<Slices>\r\n" +
                    "<Info>Espaço reservado para informações sobre os slices</Info>\r\n" +
                    "<x_dimension><min>0</min><max>700</max></x_dimension>\r\n" +
                    "<y_dimension><min>0</min><max>370</max></y_dimension>\r\n" +
                    "<n_points>" + nTotalPontos + "</n_points>\r\n" +
                    "<n_curves>" + nTotalCurvas + "</n_curves>\r\n" +
                    "<n_slices>" + ( nPlanos - 1 ) + "</n_slices>\r\n" +
                    "<dist_slices>" + altura + "</dist_slices>\r\n" +
                    todos_planos +
                    "</Slices>" );
            }
            catch ( Exception e )
            {
                // Nothing is cleared, so the planes can be saved again.
                JOptionPane.showMessageDialog( null , "Erro: " + e.toString() , "Erro" , JOptionPane.ERROR_MESSAGE );
                return;
            }
        }
        else
        {
            JOptionPane.showMessageDialog( null , "Nome de Arquivo Inválido" , "Nome de Arquivo Inválido" , JOptionPane.ERROR_MESSAGE );
        }
        // Reached after a write or an invalid name; clears all planes so the next drawing starts
        // empty.
        this.novo();
    }

    /**
     * Removes the selected point by shifting later points left, then selects the new last point.
     * A,B,C,D with B selected leaves A,C,D with D selected, and deleting the only point leaves
     * none selected.
     */
    public void delPt()
    {
        if ( numpoints > 0 & currpoint >= 0 )
        {
            int i;
            for ( i = currpoint; i < numpoints - 1; i++ )
                    vetorPontos[ i ] = vetorPontos[ i + 1 ];
            vetorPontos[ i ] = null;
            numpoints--;
            this.setCurrPoint( numpoints - 1 );
        }
        else return;
    }

    /**
     * Flips a static flag in Ponto, so point markers show or hide on every Ponto at once; lines
     * are still drawn.
     */
    public void togglePoints()
    {
        Ponto.toggleShowPoints();
    }
}
