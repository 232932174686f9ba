/*
 * Builds the main window, where the user draws plane contours on a canvas and loads saved planes
 * to view or interpolate them, and sends every button and menu click to one InterfaceAction.
 * initComponents creates the widgets and places them with absolute bounds inside three panels,
 * which a GridBagLayout stacks as rows. Each clickable item gets an ActionTypeEnum name as its
 * action command. actionPerformed matches that string and calls the InterfaceAction method for it.
 * That method updates the canvas, the status label and the button states through references it
 * copied from this frame's getters.
 */
package com.dralerex.larva.delta.ui;

import com.dralerex.larva.delta.files.XMLtoVRML;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 *
 * Class that holds the methods of the interface.
 *
 */
public class Interface extends JFrame implements ActionListener {
    
    /**
     * Handles every command except QUIT. It is assigned as the last step of initComponents because
     * its constructor reads the widgets through this frame's getters.
     */
    private InterfaceAction action;
    private MyCanvas canvas;
    /**
     * Shared with InterfaceAction, which loads the XML through it and opens and closes the VRML
     * output around viewing and interpolation.
     */
    private XMLtoVRML converter;
    private JButton deleteButton;
    private JButton closeButton;
    private JButton cleanButton;
    /**
     * Starts disabled. InterfaceAction enables it only after a curve is closed, and disables it
     * again after new, save, clean or next.
     */
    private JButton nextButton;
    private JButton saveButton;
    private JLabel coordinateY;
    private JLabel coordinateX;
    /**
     * Status line. InterfaceAction writes a short message here after each editing or loading
     * action.
     */
    private JLabel genericLabel;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JMenuBar deltaMenuBar;
    private JMenuItem newMenuItem;
    private JMenuItem saveMenuItem;
    private JMenuItem exitMenuItem;
    private JMenuItem aboutMenuItem;
    private JSeparator separator;
    private JPanel principalPanel;
    private JPanel genericPanel;
    private JPanel dotPanel;
    private JPanel contourPanel;
    private JPanel planPanel;
    private JButton loadButton;
    /**
     * Stays disabled until carregaXMLButtonClicked receives a non-null result. The interpolation
     * button below follows the same rule.
     */
    private JButton viewButton;
    private JButton interpolationButton;
    private JPanel reconstructionPanel;

    /** 
     * Creates new Delta+ Connection's Interface
     */
    public Interface() {
        initComponents();
    }

    /**
     * This method creates and starts all the components of the interface. These
     * components are the canvas, main panel, panel for the point, panel for
     * the curve, panel for the plane, buttons, the status row and the menu bar.
     */
    private void initComponents(){
        this.setTitle("Delta+ Connection - TCC - Ana M. Souza");
        
        canvas = new MyCanvas(this);
        converter = new XMLtoVRML();
        
        deleteButton = new JButton();
        closeButton = new JButton();
        cleanButton = new JButton();
        nextButton = new JButton();
        loadButton = new JButton();
        interpolationButton = new JButton();
        saveButton = new JButton();
        coordinateY = new JLabel();
        coordinateX = new JLabel();
        genericLabel = new JLabel();
        viewButton = new JButton();
        deltaMenuBar = new JMenuBar();
        fileMenu = new JMenu();
        newMenuItem = new JMenuItem();
        saveMenuItem = new JMenuItem();
        separator = new JSeparator();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        aboutMenuItem = new JMenuItem();
        principalPanel = new JPanel();
        dotPanel = new JPanel();
        contourPanel = new JPanel();
        planPanel = new JPanel();
        reconstructionPanel = new JPanel();
        genericPanel = new JPanel();
        
       // Three rows share column 0: the editor panel at gridy 0, reconstruction at gridy 1 and the
       // status row at gridy 2.
       getContentPane().setLayout(new GridBagLayout());

       // Closing the window ends the whole process, just as the exit menu item does.
       addWindowListener(new WindowAdapter() {
           @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

       // ---------------------- principalPanel ---------------------- //
       
       principalPanel.setLayout(null);
       principalPanel.setBorder(new TitledBorder("Editor"));
       // With a null layout, every child is placed only by setBounds. The preferred 780 by 270,
       // plus the ipadx 80 and ipady 140 set below, gives about 860 by 410. That fits the canvas,
       // whose right edge is at 140 + 700 = 840 and bottom at 24 + 370 = 394, and the save button,
       // whose bottom is at 365 + 26 = 391.
       principalPanel.setPreferredSize(new Dimension(780, 270));

       // --------------------- Canvas ----------------------- //
       
       canvas.setBounds(140, 24, 700, 370);
       principalPanel.add(canvas);
       
       // --------------------- Point panel --------------- //
       
       dotPanel.setLayout(new BorderLayout());
       dotPanel.setBorder(new TitledBorder("Ponto"));
       
       coordinateY.setText(" Y : ");
       // In the BorderLayout, X sits at the north, Y in the center and the delete button at the
       // south. InterfaceAction resets both labels to their blank prefixes after most plane
       // actions.
       dotPanel.add(coordinateY, BorderLayout.CENTER);

       coordinateX.setText(" X :");
       dotPanel.add(coordinateX, BorderLayout.NORTH);

       deleteButton.setText("Deletar");
       dotPanel.add(deleteButton, BorderLayout.SOUTH);
       // actionPerformed matches the enum name, not the button text, so the text shown to the user
       // can change without affecting routing.
       deleteButton.setActionCommand(ActionTypeEnum.DELETE.name());
       deleteButton.addActionListener(this);
       
       principalPanel.add(dotPanel);
       dotPanel.setBounds(10, 20, 110, 110);
       
       // ---------------------- Contour panel ------------- //
       
       contourPanel.setLayout(new BorderLayout());
       contourPanel.setBorder(new TitledBorder("Curva"));
 
       closeButton.setText("Fechar");
       closeButton.setActionCommand(ActionTypeEnum.CLOSE.name());
       closeButton.addActionListener(this);
       contourPanel.add(closeButton, BorderLayout.CENTER);
       
       principalPanel.add(contourPanel);
       contourPanel.setBounds(10, 140, 110, 50);
       
       // ---------------------- Plan panel ------------- //
       
       planPanel.setLayout(new BorderLayout());
       planPanel.setBorder(new TitledBorder("Plano"));

       cleanButton.setText("Limpa");
       cleanButton.setActionCommand(ActionTypeEnum.CLEAN.name());
       cleanButton.addActionListener(this);
       planPanel.add(cleanButton, BorderLayout.CENTER);

       nextButton.setText("Próximo");
       nextButton.setActionCommand(ActionTypeEnum.NEXT.name());
       nextButton.addActionListener(this);
       planPanel.add(nextButton, BorderLayout.SOUTH);
       // No plane can be advanced until a curve has been closed, because fechaButtonClicked is the
       // only place that enables this button.
       nextButton.setEnabled(false);
       
       principalPanel.add(planPanel);
       planPanel.setBounds(10, 210, 110, 80);

       // ---------------------- Save button ------------ //
       
       saveButton.setText("Salvar XML");
       principalPanel.add(saveButton);
       // The save menu item uses this same SAVE command, so both run salvaButtonClicked.
       saveButton.setActionCommand(ActionTypeEnum.SAVE.name());
       saveButton.addActionListener(this);
       saveButton.setBounds(10, 365, 120, 26);
       
       // ---------------------- Add principalPanel ----------- //
       
       GridBagConstraints gridBagConstraints = new GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.ipadx = 80;
       gridBagConstraints.ipady = 140;
       // Every row uses the same 6-pixel right inset, so the three panels keep a shared right
       // margin.
       gridBagConstraints.insets = new Insets(0, 0, 0, 6);
       getContentPane().add(principalPanel, gridBagConstraints);
       
       // ----------------------- ReconstructionPanel --------------------//
       
       reconstructionPanel.setLayout(null);
       reconstructionPanel.setBorder(new TitledBorder("Reconstrução"));

       // ---------------------- Load button -------------------------- //
       
       loadButton.setText("Carregar XML");
       loadButton.setActionCommand(ActionTypeEnum.LOAD.name());
       loadButton.addActionListener(this);
       loadButton.setBounds(10, 30, 120, 26);

       // ---------------------- View button -------------- //
       
       viewButton.setText("Visualizar Planos");
       viewButton.setActionCommand(ActionTypeEnum.VIEW.name());
       viewButton.addActionListener(this);
       viewButton.setBounds(550, 30, 140, 26);
       // Viewing needs the planes returned by a successful XML load, so it starts disabled.
       viewButton.setEnabled(false);

       // ----------------- Interpolation button --------------------- //

       interpolationButton.setText("Interpolar");
       interpolationButton.setActionCommand(ActionTypeEnum.INTERPOLATION.name());
       interpolationButton.addActionListener(this);
       interpolationButton.setBounds(700, 30, 130, 26);
       // Starts disabled for the same reason as the view button: it needs loaded planes.
       interpolationButton.setEnabled(false);
       
       reconstructionPanel.add(loadButton);
       reconstructionPanel.add(viewButton);
       reconstructionPanel.add(interpolationButton);

       // ------------------ ReconstructionPanel -------------------//
       
       gridBagConstraints = new GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 1;
       // The panel uses a null layout and sets no preferred size, so this padding is what gives it
       // width. At 859 it leaves room for the interpolation button, whose right edge is at 700 +
       // 130 = 830.
       gridBagConstraints.ipadx = 859;
       gridBagConstraints.ipady = 79;
       gridBagConstraints.insets = new Insets(0, 0, 0, 6);
       getContentPane().add(reconstructionPanel, gridBagConstraints);

       // ----------------------- Generic row --------------------------- //
       
       genericPanel.setLayout(null);
       genericPanel.add(genericLabel);
       genericLabel.setBounds(0, 0, 800, 20);
       // Starts as a single space and is later overwritten by InterfaceAction status messages.
       genericLabel.setText(" ");

       genericPanel.setBackground(new Color(208, 208, 208));
       genericPanel.setBorder(new EtchedBorder());
       genericPanel.setForeground(new Color(204, 204, 204));
       gridBagConstraints = new GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 2;
       gridBagConstraints.ipadx = 859;
       gridBagConstraints.ipady = 19;
       // A 10-pixel top inset separates the status row from the reconstruction panel above.
       gridBagConstraints.insets = new Insets(10, 0, 2, 6);
       getContentPane().add(genericPanel, gridBagConstraints);

       // ------------------------- Menu ---------------------------- //
       
       fileMenu.setText("Arquivo");
       
       // ---------------------- New -------------------- //
       
       newMenuItem.setText("Novo");
       fileMenu.add(newMenuItem);
       newMenuItem.setActionCommand(ActionTypeEnum.NEW.name());
       newMenuItem.addActionListener(this);

       // ---------------------- Save --------------- //
       
       saveMenuItem.setText("Salvar");
       fileMenu.add(saveMenuItem);
       saveMenuItem.setActionCommand(ActionTypeEnum.SAVE.name());
       saveMenuItem.addActionListener(this);

       // ---------------------- Separator ----------- //
       
       fileMenu.add(separator);

       // ---------------------- Exit --------------- //
       
       exitMenuItem.setText("Sair");
       fileMenu.add(exitMenuItem);
       // QUIT is handled directly in actionPerformed with System.exit and never reaches
       // InterfaceAction.
       exitMenuItem.setActionCommand(ActionTypeEnum.QUIT.name());
       exitMenuItem.addActionListener(this);

       deltaMenuBar.add(fileMenu);
       helpMenu.setText("Ajuda");

       // ---------------------- About --------------- //
       
       deltaMenuBar.add(helpMenu);
       aboutMenuItem.setText("Sobre");
       helpMenu.add(aboutMenuItem);
       aboutMenuItem.setActionCommand(ActionTypeEnum.ABOUT.name());
       aboutMenuItem.addActionListener(this);
       setJMenuBar(deltaMenuBar);

       // Must run after every widget is created, because InterfaceAction copies the canvas,
       // converter, buttons and labels in its constructor. Created any earlier, it would hold
       // nulls for widgets made afterwards.
       action = new InterfaceAction(this);
       
       // Sizes the frame from each row's preferred size plus its grid padding.
       pack();
    }
    
    /**
     * Action to close the program
     * @param evt 
     */
    private void exitForm(WindowEvent evt) {
        // The event is ignored; any window-closing request terminates the JVM with status 0.
        System.exit(0);
    }

    /**
     * Action performed method for each action from the events
     * @param e 
     */
    @Override
    public void actionPerformed(ActionEvent e){
        String command = e.getActionCommand();
        
        // Commands are compared in order as plain strings, and a command that matches no constant
        // does nothing. INTERPOLATION does not call interpolaButtonClicked directly. Instead it
        // opens a new InterfaceCorrespondence window on each click and hands it the shared action.
        if(command.equals(ActionTypeEnum.DELETE.name()))
            action.deletarButtonClicked(e);
        else if(command.equals(ActionTypeEnum.NEW.name()))
            action.novoButtonClicked(e);
        else if(command.equals(ActionTypeEnum.SAVE.name()))
            action.salvaButtonClicked(e);
        else if(command.equals(ActionTypeEnum.QUIT.name()))
            System.exit(0);
        else if(command.equals(ActionTypeEnum.NEXT.name()))
            action.proximoButtonClicked(e);
        else if(command.equals(ActionTypeEnum.CLEAN.name()))
            action.limpaButtonClicked(e);
        else if(command.equals(ActionTypeEnum.CLOSE.name()))
            action.fechaButtonClicked(e);
        else if(command.equals(ActionTypeEnum.LOAD.name()))
            action.carregaXMLButtonClicked(e);
        else if(command.equals(ActionTypeEnum.VIEW.name()))
            action.visualizaButtonClicked(e);
        else if(command.equals(ActionTypeEnum.INTERPOLATION.name()))
             new InterfaceCorrespondence(action).setVisible(true);
        else if(command.equals(ActionTypeEnum.ABOUT.name()))
            action.sobreButtonClicked(e);
    }

    /* ------------ GETTERS AND SETTERS ------------ */
    
    public MyCanvas getCanvas() {
        // The InterfaceAction constructor reads the canvas through this getter. The other getters
        // below serve the same purpose for the converter, buttons and labels it keeps.
        return canvas;
    }

    /**
     * Replaces only this field. The old canvas stays in principalPanel, and InterfaceAction keeps
     * the reference it copied when it was created.
     */
    public void setCanvas(MyCanvas canvas) {
        this.canvas = canvas;
    }

    public XMLtoVRML getConverter() {
        return converter;
    }

    /**
     * InterfaceAction keeps the converter it copied at construction, so loading and VRML output
     * still go through the previous instance.
     */
    public void setConverter(XMLtoVRML converter) {
        this.converter = converter;
    }

    public JButton getDeleteButton() {
        return deleteButton;
    }

    public void setDeleteButton(JButton deleteButton) {
        this.deleteButton = deleteButton;
    }

    public JButton getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(JButton closeButton) {
        this.closeButton = closeButton;
    }

    public JButton getCleanButton() {
        return cleanButton;
    }

    public void setCleanButton(JButton cleanButton) {
        this.cleanButton = cleanButton;
    }

    public JButton getNextButton() {
        return nextButton;
    }

    /**
     * A button set here is not added to any panel and has no listener. InterfaceAction also keeps
     * enabling and disabling the original button.
     */
    public void setNextButton(JButton nextButton) {
        this.nextButton = nextButton;
    }

    public JButton getLoadButton() {
        return loadButton;
    }

    public void setLoadButton(JButton loadButton) {
        this.loadButton = loadButton;
    }

    public JButton getViewButton() {
        return viewButton;
    }

    public void setViewButton(JButton viewButton) {
        this.viewButton = viewButton;
    }

    public JButton getInterpolationButton() {
        return interpolationButton;
    }

    public void setInterpolationButton(JButton interpolationButton) {
        this.interpolationButton = interpolationButton;
    }

    public JButton getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(JButton saveButton) {
        this.saveButton = saveButton;
    }

    public JLabel getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(JLabel coordinateY) {
        this.coordinateY = coordinateY;
    }

    public JLabel getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(JLabel coordinateX) {
        this.coordinateX = coordinateX;
    }

    public JLabel getGenericLabel() {
        return genericLabel;
    }

    public void setGenericLabel(JLabel genericLabel) {
        this.genericLabel = genericLabel;
    }

    public JMenu getFileMenu() {
        return fileMenu;
    }

    public void setFileMenu(JMenu fileMenu) {
        this.fileMenu = fileMenu;
    }

    public JMenu getHelpMenu() {
        return helpMenu;
    }

    public void setHelpMenu(JMenu helpMenu) {
        this.helpMenu = helpMenu;
    }

    public JMenuBar getDeltaMenuBar() {
        return deltaMenuBar;
    }

    public void setDeltaMenuBar(JMenuBar deltaMenuBar) {
        this.deltaMenuBar = deltaMenuBar;
    }

    public JMenuItem getNewMenuItem() {
        return newMenuItem;
    }

    public void setNewMenuItem(JMenuItem newMenuItem) {
        this.newMenuItem = newMenuItem;
    }

    public JMenuItem getSaveMenuItem() {
        return saveMenuItem;
    }

    public void setSaveMenuItem(JMenuItem saveMenuItem) {
        this.saveMenuItem = saveMenuItem;
    }

    public JMenuItem getExitMenuItem() {
        return exitMenuItem;
    }

    public void setExitMenuItem(JMenuItem exitMenuItem) {
        this.exitMenuItem = exitMenuItem;
    }

    public JMenuItem getAboutMenuItem() {
        return aboutMenuItem;
    }

    public void setAboutMenuItem(JMenuItem aboutMenuItem) {
        this.aboutMenuItem = aboutMenuItem;
    }

    public JSeparator getSeparator() {
        return separator;
    }

    public void setSeparator(JSeparator separator) {
        this.separator = separator;
    }

    public JPanel getReconstructionPanel() {
        return reconstructionPanel;
    }

    public void setReconstructionPanel(JPanel reconstructionPanel) {
        this.reconstructionPanel = reconstructionPanel;
    }

    public JPanel getPrincipalPanel() {
        return principalPanel;
    }

    public void setPrincipalPanel(JPanel principalPanel) {
        this.principalPanel = principalPanel;
    }

    public JPanel getGenericPanel() {
        return genericPanel;
    }

    public void setGenericPanel(JPanel genericPanel) {
        this.genericPanel = genericPanel;
    }

    public JPanel getDotPanel() {
        return dotPanel;
    }

    public void setDotPanel(JPanel dotPanel) {
        this.dotPanel = dotPanel;
    }

    public JPanel getContourPanel() {
        return contourPanel;
    }

    public void setContourPanel(JPanel contourPanel) {
        this.contourPanel = contourPanel;
    }

    public JPanel getPlanPanel() {
        return planPanel;
    }

    public void setPlanPanel(JPanel planPanel) {
        this.planPanel = planPanel;
    }    
}
