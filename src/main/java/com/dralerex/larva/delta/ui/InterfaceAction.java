package com.dralerex.larva.delta.ui;

import com.dralerex.larva.delta.files.XMLtoVRML;
import com.dralerex.larva.delta.interpolation.DeltaConnection;
import com.dralerex.larva.delta.interpolation.ParametrosIniciais;
import com.dralerex.larva.delta.ui.vo.CorrespondenceInterfaceParameter;
import com.dralerex.larva.delta.ui.vo.TileInterfaceParameter;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 *
 * Class that holds the logic behind each action the user can make in the 
 * interface.
 *
 */
public class InterfaceAction {
    
    /**
     * These references are copied from the Interface once, in the constructor, and are not
     * refreshed afterwards.
     */
    private MyCanvas canvas;
    private XMLtoVRML converter;
    private ParametrosIniciais parametro;
    private JButton nextButton;
    private JButton viewButton;
    private JButton interpolationButton;
    private JLabel coordinateY;
    private JLabel coordinateX;
    private JLabel genericLabel;
    private TileInterfaceParameter parametroTiling;
    private CorrespondenceInterfaceParameter parametroCorrespondence;
    
    /**
     * Creates new action
     * @param deltaInterface 
     */
    public InterfaceAction(Interface deltaInterface){
        // The Interface must have finished building its components, because every getter result is
        // kept as is.
        canvas = deltaInterface.getCanvas();
        converter = deltaInterface.getConverter();
        nextButton = deltaInterface.getNextButton();
        viewButton = deltaInterface.getViewButton();
        interpolationButton = deltaInterface.getInterpolationButton();
        coordinateY = deltaInterface.getCoordinateY();
        coordinateX = deltaInterface.getCoordinateX();
        genericLabel = deltaInterface.getGenericLabel();
        // Default tiling and correspondence parameters are used until the setters below replace
        // them.
        parametroTiling = new TileInterfaceParameter();
        parametroCorrespondence = new CorrespondenceInterfaceParameter();
    }
    
    /**
     * Logic behind the click on delete button
     * @param e 
     */
    public void deletarButtonClicked(ActionEvent e){
        canvas.delete();
    }
    
    /**
     * Logic behind the click on new button
     * @param e 
     */
    public void novoButtonClicked(ActionEvent e){
        canvas.novo();
        // Every plane action resets the coordinate labels and disables "Próximo" until the next
        // curve is closed.
        nextButton.setEnabled(false);
        coordinateX.setText(" X :");
        coordinateY.setText(" Y :");
        genericLabel.setText("  ");
    }
    
    /**
     * Logic behind the click on save button
     * @param e 
     */
    public void salvaButtonClicked(ActionEvent e){
        canvas.salvar();
        nextButton.setEnabled(false);
        coordinateX.setText(" X :");
        coordinateY.setText(" Y :");
        genericLabel.setText("  Planos salvos !");
    }
    
    /**
     * Logic behind the click on clean button
     * @param e 
     */
    public void limpaButtonClicked(ActionEvent e){
        canvas.limpaPlano();
        nextButton.setEnabled(false);
        coordinateX.setText(" X :");
        coordinateY.setText(" Y :");
        genericLabel.setText("  Plano limpo");
    }
    
    /**
     * Logic behind the click on next button
     * @param e 
     */
    public void proximoButtonClicked(ActionEvent e){
        canvas.salvaPlano();
        nextButton.setEnabled(false);
        coordinateX.setText(" X :");
        coordinateY.setText(" Y :");
        genericLabel.setText("  Novo plano");
    }
    
    /**
     * Logic behind the click on close button
     * @param e 
     */
    public void fechaButtonClicked(ActionEvent e){
        canvas.fecha();
        // This is the only action that enables "Próximo", so a new plane can start only after a
        // closed curve.
        nextButton.setEnabled(true);
        genericLabel.setText("  Curva fechada ! Desenhe a próxima curva ou "
                + "passe para o próximo plano");
    }
    
    /**
     * Logic behind the click on load XML button
     * @param e 
     */
    public void carregaXMLButtonClicked(ActionEvent e){
        // A null result means the load failed, and viewing and interpolation are disabled. On
        // success, they use this value.
        parametro = converter.carregarXML();
        if(parametro != null){
            viewButton.setEnabled(true);
            interpolationButton.setEnabled(true);
            genericLabel.setText("  XML carregado com sucesso !");
        }
        else{
            viewButton.setEnabled(false);
            interpolationButton.setEnabled(false);
            genericLabel.setText("  Não foi possível carregar o documento XML");
        }
    }
    
    /**
     * Logic behind the click on view button
     * @param e 
     */
    public void visualizaButtonClicked(ActionEvent e){
        // Plane generation must sit between opening and closing the VRML output.
        converter.abrirVRML();
        try {
            converter.gerarPlanos(parametro);
        } finally {
            converter.fecharVRML();
        }
    }
    
    /**
     * Logic behind the click on interpolate button
     * @param e 
     */
    public void interpolaButtonClicked(ActionEvent e){
         // The VRML output is opened before interpolation and closed after it, whatever the
         // interpolation throws.
         converter.abrirVRML();
         try {
             DeltaConnection delta = new DeltaConnection(converter);
             delta.interpolaDeltaConnection(parametro, parametroTiling, parametroCorrespondence);
         } catch (NumberFormatException n) {
             n.printStackTrace();
             JOptionPane.showMessageDialog(null, "Este campo somente suporta "
                     + "caracteres numéricos !!! Tente novamente.", "Erro", 
                     JOptionPane.ERROR_MESSAGE);
         } finally {
             converter.fecharVRML();
         }
    }
    
    /**
     * Logic behind the click on about button
     * @param e 
     */
    public void sobreButtonClicked(ActionEvent e){
         JOptionPane.showMessageDialog(null,
        "\n   Este aplicativo é resultado do Trabalho de Conlusão de Curso\n" +
        "sob o título de \"Delta+ Connection: Reconstrução 3D de Objetos com Sessões Planares Variáveis\"\n\n\n" +
        "Autor: Ana M. Souza\n" +
        "Orientador: Carlos Pereira Lima\n\n" +
        "Laboratório Exemplo - LABEX\n" +
        "Universidade Exemplo - UEX\n\n", "Sobre", 
        JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * A replaced parameter object is used by the next interpolation. Nothing already running is
     * affected.
     */
    public void setParametroTiling(TileInterfaceParameter parametroTiling) {
        this.parametroTiling = parametroTiling;
    }

    public void setParametroCorrespondence(CorrespondenceInterfaceParameter parametroCorrespondence) {
        this.parametroCorrespondence = parametroCorrespondence;
    }

}
