/*
 * Shows a fixed-size, always-on-top window where the user picks one option per tiling setting from
 * radio-button groups spread over five tabs. initComponents builds every component, gives each
 * option set its own ButtonGroup with a default choice, lays out each tab with GroupLayout, and
 * then adds the tabs and packs the frame. When OK is clicked, buttonOKActionPerformed turns the
 * selected button of each group into the ordinal of a matching enum constant and stores it in a
 * new TileInterfaceParameter. It hands that object to the InterfaceAction given at construction,
 * hides the window, and then triggers the interpolation on that same action. Cancel only hides the
 * window and leaves the action untouched.
 */
package com.dralerex.larva.delta.ui;

import com.dralerex.larva.delta.ui.vo.BalanceOptionEnum;
import com.dralerex.larva.delta.ui.vo.LinkingOptionEnum;
import com.dralerex.larva.delta.ui.vo.OffsetOptionEnum;
import com.dralerex.larva.delta.ui.vo.OrientationOptionEnum;
import com.dralerex.larva.delta.ui.vo.TileInterfaceParameter;
import com.dralerex.larva.delta.ui.vo.TwistFirstPointOptionEnum;
import com.dralerex.larva.delta.ui.vo.TwistReorderOptionEnum;

/**
 * The frame holds its selection state only in its radio buttons, so hiding and showing it again
 * keeps the last choices until OK sends them.
 */
public class InterfaceTiling extends javax.swing.JFrame {

    /**
     * The collaborator that receives the chosen parameters and runs the interpolation; it is used
     * only by the OK handler.
     */
    private InterfaceAction action;
    /**
     * Tabbed pane holding the five tab panels; its tabs are added at the end of initComponents,
     * after every panel has its layout.
     */
    private javax.swing.JTabbedPane abasTiling;
    /**
     * Outer tab panels, one per tab; each wraps a titled option panel with margins.
     */
    private javax.swing.JPanel balancePanel;
    private javax.swing.JPanel linkingPanel;
    private javax.swing.JPanel firstPointPanel;
    private javax.swing.JPanel orientationPanel;
    private javax.swing.JPanel offsetPanel;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonOK;
    /**
     * Each group makes its radio buttons mutually exclusive, so at most one button per group is
     * selected and at most one branch of each if-else chain in the OK handler runs.
     */
    private javax.swing.ButtonGroup groupBalance;
    private javax.swing.ButtonGroup groupFirstPoint;
    private javax.swing.ButtonGroup groupLinking;
    private javax.swing.ButtonGroup groupOffset;
    private javax.swing.ButtonGroup groupOrientation;
    private javax.swing.ButtonGroup groupReorder;
    /**
     * Inner panels carrying the titled borders; first point and reordering share the "Curve
     * Twisting" tab through optionPanelFirstPoint and optionPanelReordering.
     */
    private javax.swing.JPanel optionPanelBalance;
    private javax.swing.JPanel optionPanelFirstPoint;
    private javax.swing.JPanel optionPanelLinking;
    private javax.swing.JPanel optionPanelOffset;
    private javax.swing.JPanel optionPanelOrientation;
    private javax.swing.JPanel optionPanelReordering;
    /**
     * Radio buttons for every option; each one maps to exactly one enum constant in
     * buttonOKActionPerformed.
     */
    private javax.swing.JRadioButton rbAdaptadaLiMaTan;
    private javax.swing.JRadioButton rbAnzolin;
    private javax.swing.JRadioButton rbBoudingBox;
    private javax.swing.JRadioButton rbBoundingCircle;
    private javax.swing.JRadioButton rbDistancia2D;
    private javax.swing.JRadioButton rbDistanciaCega;
    private javax.swing.JRadioButton rbExtendidaLiMaTan;
    private javax.swing.JRadioButton rbExtensaoAnzolin;
    private javax.swing.JRadioButton rbFP2D;
    private javax.swing.JRadioButton rbFP3D;
    private javax.swing.JRadioButton rbFPAnzolin;
    private javax.swing.JRadioButton rbIndice;
    private javax.swing.JRadioButton rbLiMaTan;
    private javax.swing.JRadioButton rbMediaPontos;
    private javax.swing.JRadioButton rbQuadrangular;
    private javax.swing.JRadioButton rbReorderBruteForce;
    private javax.swing.JRadioButton rbReorderIndex;
    private javax.swing.JRadioButton rbReorderIndirect;
    private javax.swing.JRadioButton rbSemBalance;
    private javax.swing.JRadioButton rbSemOrientacao;
    private javax.swing.JRadioButton rbComOrientacao;
    private javax.swing.JRadioButton rbTriangular;
    private javax.swing.JRadioButton rbdistancia3D;

    /**
     * The action is stored before the UI is built; the OK handler dereferences it, so a null
     * action makes an OK click fail with a NullPointerException. The constructor does not show the
     * frame, so the caller must make it visible.
     */
    public InterfaceTiling(final InterfaceAction action) {
        this.action = action;
        initComponents();
    }

    /**
     * Creates every component first, then sets up each group and layout, then adds the tabs and
     * packs. Layouts refer to components by field, so all fields must be assigned before any
     * layout is built.
     */
    private void initComponents() {

        // Groups are created before their buttons are added, so each option set is exclusive from
        // the start.
        groupLinking = new javax.swing.ButtonGroup();
        groupBalance = new javax.swing.ButtonGroup();
        groupFirstPoint = new javax.swing.ButtonGroup();
        groupReorder = new javax.swing.ButtonGroup();
        groupOrientation = new javax.swing.ButtonGroup();
        groupOffset = new javax.swing.ButtonGroup();

        abasTiling = new javax.swing.JTabbedPane();

        balancePanel = new javax.swing.JPanel();
        optionPanelBalance = new javax.swing.JPanel();
        rbAnzolin = new javax.swing.JRadioButton();
        rbExtensaoAnzolin = new javax.swing.JRadioButton();
        rbLiMaTan = new javax.swing.JRadioButton();
        rbAdaptadaLiMaTan = new javax.swing.JRadioButton();
        rbExtendidaLiMaTan = new javax.swing.JRadioButton();
        rbDistanciaCega = new javax.swing.JRadioButton();
        rbSemBalance = new javax.swing.JRadioButton();

        linkingPanel = new javax.swing.JPanel();
        optionPanelLinking = new javax.swing.JPanel();
        rbTriangular = new javax.swing.JRadioButton();
        rbQuadrangular = new javax.swing.JRadioButton();
        rbIndice = new javax.swing.JRadioButton();
        rbDistancia2D = new javax.swing.JRadioButton();
        rbdistancia3D = new javax.swing.JRadioButton();

        firstPointPanel = new javax.swing.JPanel();
        optionPanelFirstPoint = new javax.swing.JPanel();
        rbFP3D = new javax.swing.JRadioButton();
        rbFP2D = new javax.swing.JRadioButton();
        rbFPAnzolin = new javax.swing.JRadioButton();
        optionPanelReordering = new javax.swing.JPanel();
        rbReorderIndirect = new javax.swing.JRadioButton();
        rbReorderIndex = new javax.swing.JRadioButton();
        rbReorderBruteForce = new javax.swing.JRadioButton();

        orientationPanel = new javax.swing.JPanel();
        optionPanelOrientation = new javax.swing.JPanel();
        rbComOrientacao = new javax.swing.JRadioButton();
        rbSemOrientacao = new javax.swing.JRadioButton();

        offsetPanel = new javax.swing.JPanel();
        optionPanelOffset = new javax.swing.JPanel();
        rbBoudingBox = new javax.swing.JRadioButton();
        rbBoundingCircle = new javax.swing.JRadioButton();
        rbMediaPontos = new javax.swing.JRadioButton();

        buttonOK = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // Closing the window disposes it, while Cancel and OK only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Tiling Options");
        // Kept above other windows and not resizable, so the size computed by pack() at the end
        // stays the final size.
        setAlwaysOnTop(true);
        setResizable(false);

        // Balancing tab: seven choices, with "Distance Distribuition" preselected, so OK sends
        // ANZOLIN unless the user changes it.
        optionPanelBalance.setBorder(javax.swing.BorderFactory.createTitledBorder("Choose a balancing option:"));

        groupBalance.add(rbAnzolin);
        rbAnzolin.setSelected(true);
        rbAnzolin.setText("Distance Distribuition");

        groupBalance.add(rbExtensaoAnzolin);
        rbExtensaoAnzolin.setText("Lean Distribuition");

        groupBalance.add(rbLiMaTan);
        rbLiMaTan.setText("Local Proportional Distribuition");

        groupBalance.add(rbAdaptadaLiMaTan);
        rbAdaptadaLiMaTan.setText("Proximal Distribuition");
        // This option is disabled, so the user cannot select it; its branch in the OK handler runs
        // only if code selects the button.
        rbAdaptadaLiMaTan.setEnabled(false);

        groupBalance.add(rbExtendidaLiMaTan);
        rbExtendidaLiMaTan.setText("Exatly Distribuition");

        groupBalance.add(rbDistanciaCega);
        rbDistanciaCega.setText("Blind Distribuition");

        groupBalance.add(rbSemBalance);
        rbSemBalance.setText("No Balancing");

        // Buttons are stacked in one left-aligned column; the trailing gap of 65 px preferred can
        // stretch to absorb extra width.
        final javax.swing.GroupLayout optionPanelBalanceLayout = new javax.swing.GroupLayout(optionPanelBalance);
        optionPanelBalance.setLayout(optionPanelBalanceLayout);
        optionPanelBalanceLayout.setHorizontalGroup(
            optionPanelBalanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelBalanceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionPanelBalanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbAnzolin)
                    .addComponent(rbExtensaoAnzolin)
                    .addComponent(rbLiMaTan)
                    .addComponent(rbAdaptadaLiMaTan)
                    .addComponent(rbExtendidaLiMaTan)
                    .addComponent(rbDistanciaCega)
                    .addComponent(rbSemBalance))
                .addContainerGap(65, Short.MAX_VALUE))
        );
        // Vertical order matches the order in which the buttons were added to the group, with
        // related-size gaps between them and a stretchable gap below the last one.
        optionPanelBalanceLayout.setVerticalGroup(
            optionPanelBalanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelBalanceLayout.createSequentialGroup()
                .addComponent(rbAnzolin)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbExtensaoAnzolin)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbLiMaTan)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbAdaptadaLiMaTan)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbExtendidaLiMaTan)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbDistanciaCega)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbSemBalance)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The balancing option panel keeps its preferred width, and the right-hand gap takes up
        // the rest of the tab width.
        final javax.swing.GroupLayout balancePanelLayout = new javax.swing.GroupLayout(balancePanel);
        balancePanel.setLayout(balancePanelLayout);
        balancePanelLayout.setHorizontalGroup(
            balancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(balancePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelBalance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The column is trailing-aligned with a fixed 15 px top gap, and the option panel can grow
        // up to Short.MAX_VALUE, so it fills the tab height.
        balancePanelLayout.setVerticalGroup(
            balancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, balancePanelLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(optionPanelBalance, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Linking tab: five choices, with "Triangular" preselected, so OK sends TRIANGULAR by
        // default.
        optionPanelLinking.setBorder(javax.swing.BorderFactory.createTitledBorder("Choose a Linking option: "));

        groupLinking.add(rbTriangular);
        rbTriangular.setSelected(true);
        rbTriangular.setText("Triangular");

        groupLinking.add(rbQuadrangular);
        rbQuadrangular.setText("Quadrangular");

        groupLinking.add(rbIndice);
        rbIndice.setText("Multiple");

        groupLinking.add(rbDistancia2D);
        rbDistancia2D.setText("Two-dimensional Distance");

        groupLinking.add(rbdistancia3D);
        rbdistancia3D.setText("Three-dimensional Distance");

        // Same single-column arrangement as the balancing panel: one left-aligned column with a
        // stretchable trailing gap of 65 px preferred.
        final javax.swing.GroupLayout optionPanelLinkingLayout = new javax.swing.GroupLayout(optionPanelLinking);
        optionPanelLinking.setLayout(optionPanelLinkingLayout);
        optionPanelLinkingLayout.setHorizontalGroup(
            optionPanelLinkingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelLinkingLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionPanelLinkingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbTriangular)
                    .addComponent(rbQuadrangular)
                    .addComponent(rbIndice)
                    .addComponent(rbDistancia2D)
                    .addComponent(rbdistancia3D))
                .addContainerGap(65, Short.MAX_VALUE))
        );
        optionPanelLinkingLayout.setVerticalGroup(
            optionPanelLinkingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelLinkingLayout.createSequentialGroup()
                .addComponent(rbTriangular)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbQuadrangular)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbIndice)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbDistancia2D)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbdistancia3D)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The option panel sits at its preferred size, 23 px from the left and top, with
        // stretchable gaps of 91 px to the right and 60 px below.
        final javax.swing.GroupLayout linkingPanelLayout = new javax.swing.GroupLayout(linkingPanel);
        linkingPanel.setLayout(linkingPanelLayout);
        linkingPanelLayout.setHorizontalGroup(
            linkingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linkingPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(optionPanelLinking, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(91, Short.MAX_VALUE))
        );
        linkingPanelLayout.setVerticalGroup(
            linkingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linkingPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(optionPanelLinking, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(60, Short.MAX_VALUE))
        );

        // First-point choices; "Closed to auxiliar point" is the default, so OK sends
        // PONTO_AUXILIAR unless the user changes it.
        optionPanelFirstPoint.setBorder(javax.swing.BorderFactory.createTitledBorder("Choose a First Point option"));

        groupFirstPoint.add(rbFP3D);
        rbFP3D.setText("Closed 3D");

        groupFirstPoint.add(rbFP2D);
        rbFP2D.setText("Closed 2D");

        groupFirstPoint.add(rbFPAnzolin);
        rbFPAnzolin.setSelected(true);
        rbFPAnzolin.setText("Closed to auxiliar point");

        // The leading gap is the only stretchable piece of the row and there is no trailing gap,
        // so extra width given to this panel goes to the left of the buttons.
        final javax.swing.GroupLayout optionPanelFirstPointLayout = new javax.swing.GroupLayout(optionPanelFirstPoint);
        optionPanelFirstPoint.setLayout(optionPanelFirstPointLayout);
        optionPanelFirstPointLayout.setHorizontalGroup(
            optionPanelFirstPointLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelFirstPointLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(optionPanelFirstPointLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbFP2D)
                    .addComponent(rbFP3D)
                    .addComponent(rbFPAnzolin)))
        );
        // The display order (auxiliary point, 2D, 3D) differs from the order of creation; the gap
        // before "Closed 3D" can stretch to fill extra height.
        optionPanelFirstPointLayout.setVerticalGroup(
            optionPanelFirstPointLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelFirstPointLayout.createSequentialGroup()
                .addComponent(rbFPAnzolin)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbFP2D)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rbFP3D))
        );

        // Reordering choices; "Index" is preselected, so OK sends INDICE by default.
        optionPanelReordering.setBorder(javax.swing.BorderFactory.createTitledBorder("Choose a Reordering option"));

        groupReorder.add(rbReorderIndirect);
        rbReorderIndirect.setText("Indirect");
        // "Indirect" is disabled, so the user cannot select it; it still belongs to the group.
        rbReorderIndirect.setEnabled(false);

        groupReorder.add(rbReorderIndex);
        rbReorderIndex.setSelected(true);
        rbReorderIndex.setText("Index");

        groupReorder.add(rbReorderBruteForce);
        rbReorderBruteForce.setText("Brutal Force");
        rbReorderBruteForce.setSelected(false);

        // One left-aligned column with a trailing gap of 146 px preferred, which leaves this panel
        // narrower than the tab.
        final javax.swing.GroupLayout optionPanelReorderingLayout = new javax.swing.GroupLayout(optionPanelReordering);
        optionPanelReordering.setLayout(optionPanelReorderingLayout);
        optionPanelReorderingLayout.setHorizontalGroup(
            optionPanelReorderingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelReorderingLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionPanelReorderingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbReorderIndirect)
                    .addComponent(rbReorderIndex)
                    .addComponent(rbReorderBruteForce))
                .addContainerGap(146, Short.MAX_VALUE))
        );
        // Shown in the order Index, Brutal Force, Indirect; the stretchable gap after Index takes
        // up any extra height.
        optionPanelReorderingLayout.setVerticalGroup(
            optionPanelReorderingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, optionPanelReorderingLayout.createSequentialGroup()
                .addComponent(rbReorderIndex)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rbReorderBruteForce)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbReorderIndirect))
        );

        // Places the first-point panel above the reordering panel inside the "Curve Twisting" tab.
        final javax.swing.GroupLayout firstPointPanelLayout = new javax.swing.GroupLayout(firstPointPanel);
        firstPointPanel.setLayout(firstPointPanelLayout);
        // The parallel group is not resizable, and both panels may grow to Short.MAX_VALUE, so
        // each takes the width of the wider one and their edges line up, 37 px from the left.
        firstPointPanelLayout.setHorizontalGroup(
            firstPointPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(firstPointPanelLayout.createSequentialGroup()
                .addGap(37, 37, 37)
                .addGroup(firstPointPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(optionPanelReordering, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(optionPanelFirstPoint, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(78, Short.MAX_VALUE))
        );
        // Both panels keep their preferred heights with a related gap between them; the bottom gap
        // (24 px preferred) absorbs leftover space.
        firstPointPanelLayout.setVerticalGroup(
            firstPointPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(firstPointPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelFirstPoint, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(optionPanelReordering, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        // Orientation tab with two choices; only "No" can actually be picked, because "Yes" is
        // disabled.
        optionPanelOrientation.setBorder(javax.swing.BorderFactory.createTitledBorder("The contours are oriented:"));

        groupOrientation.add(rbComOrientacao);
        rbComOrientacao.setSelected(false);
        // "Yes" is disabled and deselected, so with the default "No" OK always sends NAO_ORIENTADO
        // unless code selects this button.
        rbComOrientacao.setEnabled(false);
        rbComOrientacao.setText("Yes (Counterclockwise or Anti-Counterclockwise)");

        groupOrientation.add(rbSemOrientacao);
        rbSemOrientacao.setText("No");
        rbSemOrientacao.setSelected(true);

        final javax.swing.GroupLayout optionPanelOrientationLayout = new javax.swing.GroupLayout(optionPanelOrientation);
        optionPanelOrientation.setLayout(optionPanelOrientationLayout);
        // Both buttons are left-aligned in one column with a stretchable right gap of 73 px
        // preferred.
        optionPanelOrientationLayout.setHorizontalGroup(
            optionPanelOrientationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelOrientationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionPanelOrientationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbComOrientacao)
                    .addComponent(rbSemOrientacao))
                .addContainerGap(73, Short.MAX_VALUE))
        );
        // The two buttons are stacked with container gaps above and a stretchable gap below.
        optionPanelOrientationLayout.setVerticalGroup(
            optionPanelOrientationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelOrientationLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rbComOrientacao)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbSemOrientacao)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The orientation option panel keeps its preferred size; the right gap (121 px) and bottom
        // gap (143 px) are stretchable and fill the tab.
        final javax.swing.GroupLayout orientationPanelLayout = new javax.swing.GroupLayout(orientationPanel);
        orientationPanel.setLayout(orientationPanelLayout);
        orientationPanelLayout.setHorizontalGroup(
            orientationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(orientationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelOrientation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(121, Short.MAX_VALUE))
        );
        orientationPanelLayout.setVerticalGroup(
            orientationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(orientationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelOrientation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(143, Short.MAX_VALUE))
        );

        // Offsetting tab; none of its three buttons is selected initially, unlike every other
        // group.
        optionPanelOffset.setBorder(javax.swing.BorderFactory.createTitledBorder("Choose a Offsetting option"));

        groupOffset.add(rbBoudingBox);
        // Because nothing here starts selected, OK calls setOffsetOption only after the user has
        // clicked one of these buttons; otherwise the parameter keeps whatever offset value
        // TileInterfaceParameter starts with.
        rbBoudingBox.setSelected(false);
        rbBoudingBox.setText("Arithmetic average of extreme points x and y");

        groupOffset.add(rbBoundingCircle);
        rbBoundingCircle.setText("Bounding Circle");

        groupOffset.add(rbMediaPontos);
        rbMediaPontos.setText("Arithmetic of all points");

        // No leading container gap is used here, so the buttons start at the panel's left inset;
        // the trailing gap of 28 px preferred can stretch.
        final javax.swing.GroupLayout optionPanelOffsetLayout = new javax.swing.GroupLayout(optionPanelOffset);
        optionPanelOffset.setLayout(optionPanelOffsetLayout);
        optionPanelOffsetLayout.setHorizontalGroup(
            optionPanelOffsetLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelOffsetLayout.createSequentialGroup()
                .addGroup(optionPanelOffsetLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbBoudingBox)
                    .addComponent(rbBoundingCircle)
                    .addComponent(rbMediaPontos))
                .addContainerGap(28, Short.MAX_VALUE))
        );
        // The three buttons are stacked in the order box average, bounding circle, point average.
        optionPanelOffsetLayout.setVerticalGroup(
            optionPanelOffsetLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionPanelOffsetLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rbBoudingBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbBoundingCircle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbMediaPontos)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The offset option panel sits at its preferred size; the 25 px right gap and 115 px
        // bottom gap stretch to fill the tab.
        final javax.swing.GroupLayout offsetPanelLayout = new javax.swing.GroupLayout(offsetPanel);
        offsetPanel.setLayout(offsetPanelLayout);
        offsetPanelLayout.setHorizontalGroup(
            offsetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(offsetPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelOffset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );
        offsetPanelLayout.setVerticalGroup(
            offsetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(offsetPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionPanelOffset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(115, Short.MAX_VALUE))
        );

        // OK delegates to buttonOKActionPerformed and passes the click event through, so the
        // action later receives the original event.
        buttonOK.setText("OK");
        buttonOK.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonOKActionPerformed(evt);
            }
        });

        // Cancel delegates to buttonCancelActionPerformed, which only hides the frame.
        buttonCancel.setText("Cancel");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });

        // Top-level layout: the tabbed pane above and the two buttons on one row below it.
        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabbed pane is fixed at 390 px wide; the button row takes 70 + 80 + 120 + 100 = 370
        // px, so both buttons fit under it with 20 px to spare.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(abasTiling, javax.swing.GroupLayout.PREFERRED_SIZE, 390, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addComponent(buttonOK, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(120, 120, 120)
                .addComponent(buttonCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // The tabbed pane is fixed at 320 px high, followed by a 30 px gap; both buttons share the
        // same top edge in the row below.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(abasTiling, javax.swing.GroupLayout.PREFERRED_SIZE, 320, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(buttonOK)
                    .addComponent(buttonCancel)))
        );

        // Tab indices follow this order (0 Curve Twisting through 4 Point Linking); the first tab
        // added is the one shown when the window opens.
        abasTiling.addTab("Curve Twisting", firstPointPanel);
        abasTiling.addTab("Curve Orientation", orientationPanel);
        abasTiling.addTab("Curve Offsetting", offsetPanel);
        abasTiling.addTab("Point Balancing", balancePanel);
        abasTiling.addTab("Point Linking", linkingPanel);
        abasTiling.getAccessibleContext().setAccessibleName("");

        // Sizes the frame to the preferred sizes computed by the layouts above; with resizing off,
        // this stays the window's size.
        pack();
    }

    /**
     * Builds the parameter object from the current selections, gives it to the action, hides the
     * frame, and then starts the interpolation. The parameter must be stored before
     * interpolaButtonClicked runs, so that the interpolation sees the new choices.
     */
    private void buttonOKActionPerformed(final java.awt.event.ActionEvent e) {

        // A fresh parameter object is made on each click, so values from a previous OK never carry
        // into this one except through the button states.
        final TileInterfaceParameter parameterInterfaceTile = new TileInterfaceParameter();

        // Each option is sent as the enum constant's ordinal, that is, its position in the enum
        // declaration; reordering or inserting constants in BalanceOptionEnum changes the integers
        // sent without any change here. With the defaults, this chain sets ANZOLIN.ordinal().
        if (rbAnzolin.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.ANZOLIN.ordinal());
        else if (rbExtensaoAnzolin.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.EXTENSAO_ANZOLIN.ordinal());
        else if (rbLiMaTan.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.DIST_PROP_LOCAL.ordinal());
        else if (rbAdaptadaLiMaTan.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.DIST_PROP_LOCAL_ADAPTADA.ordinal());
        else if (rbExtendidaLiMaTan.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.DIST_PROP_LOCAL_EXTENTIDA.ordinal());
        else if (rbDistanciaCega.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.DIST_CEGA.ordinal());
        else if (rbSemBalance.isSelected())
            parameterInterfaceTile.setBalanceOption(BalanceOptionEnum.SEM_BALANCEAMENTO.ordinal());

        // Linking choice mapped to LinkingOptionEnum ordinals; with the default selection this
        // sets TRIANGULAR.ordinal().
        if (rbTriangular.isSelected())
            parameterInterfaceTile.setLinkingOption(LinkingOptionEnum.TRIANGULAR.ordinal());
        else if (rbQuadrangular.isSelected())
            parameterInterfaceTile.setLinkingOption(LinkingOptionEnum.QUADRANGULAR.ordinal());
        else if (rbIndice.isSelected())
            parameterInterfaceTile.setLinkingOption(LinkingOptionEnum.INDICE.ordinal());
        else if (rbDistancia2D.isSelected())
            parameterInterfaceTile.setLinkingOption(LinkingOptionEnum.DIST_2D.ordinal());
        else if (rbdistancia3D.isSelected())
            parameterInterfaceTile.setLinkingOption(LinkingOptionEnum.DIST_3D.ordinal());

        // The order of the checks does not matter, because the group allows only one selected
        // button; with the defaults this sets PONTO_AUXILIAR.ordinal().
        if (rbFPAnzolin.isSelected())
            parameterInterfaceTile.setFirstPointOption(TwistFirstPointOptionEnum.PONTO_AUXILIAR.ordinal());
        else if (rbFP2D.isSelected())
            parameterInterfaceTile.setFirstPointOption(TwistFirstPointOptionEnum.PROXIMO_2D.ordinal());
        else if (rbFP3D.isSelected())
            parameterInterfaceTile.setFirstPointOption(TwistFirstPointOptionEnum.PROXIMO_3D.ordinal());

        // Reordering choice; INDIRETA can be set only if code has selected the disabled "Indirect"
        // button.
        if (rbReorderIndex.isSelected())
            parameterInterfaceTile.setReorderOption(TwistReorderOptionEnum.INDICE.ordinal());
        else if (rbReorderBruteForce.isSelected())
            parameterInterfaceTile.setReorderOption(TwistReorderOptionEnum.FORCA_BRUTA.ordinal());
        else if (rbReorderIndirect.isSelected())
            parameterInterfaceTile.setReorderOption(TwistReorderOptionEnum.INDIRETA.ordinal());

        // Orientation choice; the default sends NAO_ORIENTADO.ordinal().
        if (rbComOrientacao.isSelected())
            parameterInterfaceTile.setOrientationOption(OrientationOptionEnum.ORIENTADO.ordinal());
        else if (rbSemOrientacao.isSelected())
            parameterInterfaceTile.setOrientationOption(OrientationOptionEnum.NAO_ORIENTADO.ordinal());

        // If no offset button has been chosen, none of these branches runs and no offset option is
        // set on this parameter.
        if (rbBoudingBox.isSelected())
            parameterInterfaceTile.setOffsetOption(OffsetOptionEnum.MEDIA_EXTREMOS_X_Y.ordinal());
        else if (rbBoundingCircle.isSelected())
            parameterInterfaceTile.setOffsetOption(OffsetOptionEnum.BOUNDING_CIRCLE.ordinal());
        else if (rbMediaPontos.isSelected())
            parameterInterfaceTile.setOffsetOption(OffsetOptionEnum.MEDIA_TODOS_PONTOS.ordinal());

        // The parameters go to the action first, so that the interpolation triggered below reads
        // them.
        action.setParametroTiling(parameterInterfaceTile);
        // Hides rather than disposes, so the same frame and its selections can be shown again.
        setVisible(false);
        // The interpolation is started with the OK click event after the parameters are in place.
        action.interpolaButtonClicked(e);
    }

    /**
     * Hides the frame without building or sending parameters; the radio choices are not reverted,
     * so a later OK sends whatever is selected at that moment.
     */
    private void buttonCancelActionPerformed(final java.awt.event.ActionEvent evt){
        setVisible(false);
    }
}
