/*
 * Shows a day's nutrition against the profile's goals in two tabs: a row of bar charts and a
 * details table. Callers pass a NutritionData to updateTable. It has fillTotals zero the value
 * grid and sum the journal rows into a totals row, a goals row, a difference row and one row per
 * named food. It then formats that grid into rowData, adds BMR, exercise and net-calorie rows,
 * loads the table model and redraws the charts. rebuildCharts reads only the totals and goals
 * rows, so charts show zeros until updateTable has run, and refresh redraws them from the current
 * values. A table popup offers copying selected rows to the clipboard as HTML.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final public class NutritionSummaryPanel2 extends JPanel{

    private JPanel chartPanel;
    private JScrollPane chartScroll;
    private JScrollPane tableScroll;
    private JTabbedPane tabbedPane;
    JTable table;
    /**
     * Caps the table at 15 rows, so at most 9 food rows fit between the three leading and three
     * trailing summary rows.
     */
    private final int MAX_ROWS = 15;
    /**
     * Column x of rowData shows values column x-1, so the label sits in rowData column 0 and the
     * ten nutrients use values columns 0 to 9.
     */
    private final int COLUMN_COUNT = 11;
    private final int ROW_HEIGHT = 20;
    /**
     * Used when the panel is 1023 pixels wide or less; index-aligned with longLabels, units and
     * the value columns.
     */
    private String[] shortLabels = {"Cals.","Fat","Chol.","Sod.","Carbs","Fiber","Sugar","Prot.","H2O","Pts."};
    private String[] longLabels = {"Calories","Fat","Chol.","Sodium","Carbs.","Fiber","Sugar","Protein","Water","Points/GI"};
    private String[] units = {" ","g","mg","mg","g","g","g","g","-cups"," "};
    private JournalPanel diary = null;
    private AppSettings profile = null;
    private SummaryTableModel summaryModel = null;
    /**
     * Formatted cells and the numbers behind them, rowCount by COLUMN_COUNT, allocated once in
     * initComponents and overwritten on each update.
     */
    private String[][] rowData = null;
    private double[][] values = null;
    private double[] chartValues = null;
    private int rowCount = 0;
    private Vector foodNames = null;
    /**
     * The non-blank entries of foodNames, fixed at construction; their order decides which foods
     * get table rows.
     */
    private Vector namedFoods = null;
    private NumberFormats formatter = null;

    public NutritionSummaryPanel2(JournalPanel diary,Vector foodNames,AppSettings profile){
        this.diary = diary;
        this.foodNames = foodNames;
        this.profile = profile;
        formatter = new NumberFormats();
        initComponents();
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        chartScroll = new JScrollPane();
        chartPanel = new JPanel();
        tableScroll = new JScrollPane();
        table = new JTable();

        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 11)); // NOI18N
        setMinimumSize(new Dimension(100, 54));
        addComponentListener(new ResizeListener2(this));
        setLayout(new BorderLayout());

        tabbedPane.setForeground(new Color(51, 51, 51));
        tabbedPane.setFont(new Font("Helvetica Neue", 0, 13));

        chartScroll.setBorder(null);

        chartPanel.setForeground(new Color(51, 51, 51));
        chartPanel.setFont(new Font("Helvetica Neue", 0, 11));
        chartPanel.setLayout(new GridBagLayout());
        chartScroll.setViewportView(chartPanel);

        tabbedPane.addTab("Chart", chartScroll);

        tableScroll.setBackground(new Color(143, 186, 228));
        tableScroll.setBorder(null);
        tableScroll.setFont(new Font("Helvetica Neue", 0, 11));

        table.setFont(new Font("Helvetica Neue", 0, 13));
        table.setForeground(new Color(51, 51, 51));
        // Placeholder model; summaryModel replaces it further down.
        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null},{null, null, null, null},{null, null, null, null},{null, null, null, null}},new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setGridColor(java.awt.Color.lightGray);
        table.setMaximumSize(new Dimension(32767, 32767));
        table.addMouseListener(new PanelMouseAdapter(this));
        tableScroll.setViewportView(table);

        tabbedPane.addTab("Details", tableScroll);

        add(tabbedPane, BorderLayout.CENTER);

        namedFoods = new Vector(foodNames.size());
        Enumeration e = foodNames.elements();
        String foodName;
        while (e.hasMoreElements()){
            foodName = (String) e.nextElement();
            // Blank or whitespace-only names are dropped, so they never get a row.
            if(!foodName.trim().equals("")){
                namedFoods.add(foodName);
            }
        }
        namedFoods.trimToSize();
        // Six fixed rows (Totals, Goals, Net, BMR, exercise, net calories) plus one per food,
        // capped at MAX_ROWS: 4 foods give 10 rows, while 12 foods give 15, leaving room for only
        // the first 9.
        rowCount = Math.min((namedFoods.size() + 6), MAX_ROWS);
        rowData = new String[rowCount][];
        values = new double[rowCount][];
        for (int i = 0;i < rowCount;i++){
            values[i] = new double[COLUMN_COUNT];
            rowData[i] = new String[COLUMN_COUNT];
        }
        table.setRowHeight(ROW_HEIGHT);
        table.setCursor(diary.frame.crosshairCursor);
        summaryModel = new SummaryTableModel();
        table.setModel(summaryModel);
        int columnCount = summaryModel.getColumnCount();
        TableColumnModel colModel = table.getColumnModel();
        TableColumn column = colModel.getColumn((columnCount - 1));
        // Each column gets its own renderer instance.
        for (int i = 0;i < columnCount;i++){
            column = colModel.getColumn(i);
            column.setCellRenderer(new ThemedCellRenderer());
        }
        colModel = table.getColumnModel();
        // Widths for the first 12 model columns; with auto-resize off these are the widths the
        // columns keep.
        int[] widths = {95,70,70,80,80,70,70,70,70,85,70,1000};
        for (int i = 0;i < 12;i++){
            colModel.getColumn(i).setPreferredWidth(widths[i]);
        }
        table.getTableHeader().setFont(new Font("Helvetica Neue", 0, 13));

        // Theme colours from the frame override the hard-coded colours set above, so this block
        // has to stay last.
        ThemeColors theme = diary.frame.themeSettings;
        setBackground(theme.panelBackground);
        tableScroll.setBackground(theme.panelBackground);
        table.setGridColor(theme.borderColor);
    }

    final void refresh(){
        rebuildCharts();
    }

    /**
     * Recomputes the value grid, writes labels and formatted numbers into rowData, then hands
     * rowData to the model and redraws the charts. The last three rows are filled separately
     * because fillTotals leaves them at zero.
     */
    public final void updateTable(NutritionData totals){
        fillTotals(totals);
        int rowIndex = 0;
        rowData[rowIndex][0] = "Totals:";
        rowIndex++;
        rowData[rowIndex][0] = "Goals:";
        rowIndex++;
        rowData[rowIndex][0] = "Net:";
        rowIndex++;
        // Food labels fill rows 3 to rowCount-4 in namedFoods order; with rowCount 8 that is rows
        // 3 and 4.
        for (int i = rowIndex;i < (rowCount - 3);i++){
            rowData[i][0] = (String) namedFoods.elementAt((i - rowIndex));
        }
        // Rows 0 to rowCount-4 get their ten numbers from values, shifted one column right to
        // leave column 0 for the label.
        for (int i = 0;i < (rowCount - 3);i++){
            for (int x = 1;x < 11;x++){
                rowData[i][x] = formatter.formatFixed(values[i][(x - 1)], 2);
            }
        }
        // Only columns 0 and 1 of the last three rows are set here; their other columns keep what
        // an earlier call left, which at first is null.
        rowIndex = rowData.length - 3;
        double bmr = formatter.parseDouble(profile.fitnessBmiRange);
        double exerciseCals = diary.getTotalWorkoutValue();
        rowData[rowIndex][0] = "(-BMR Calories):";
        rowData[rowIndex][1] = formatter.formatFixed(bmr, 2);
        rowIndex++;
        rowData[rowIndex][0] = "(-Exercise Cal.):";
        rowData[rowIndex][1] = formatter.formatFixed(exerciseCals, 2);
        rowIndex++;
        rowData[rowIndex][0] = "Net Calories:";
        // For example, totals of 2200, BMR of 1600 and exercise of 300 give 300.
        rowData[rowIndex][1] = formatter.formatFixed((values[0][0] - bmr - exerciseCals), 2);
        summaryModel.loadRows(rowData,rowCount);
        
        rebuildCharts();
    }

    /**
     * Builds seven bar charts, each pairing a total from values row 0 with its goal from row 1,
     * and replaces the chart panel's contents with them. The emptyChart flag is true when the
     * panel is under 182 pixels tall, and long labels are used above 1023 pixels wide.
     */
    private void rebuildCharts(){
        Rectangle panelBounds = getBounds();
        boolean emptyChart = (panelBounds.height < 182);
        String[] labels;
        if (panelBounds.width > 1023){
            labels = longLabels;
        }else{
            labels = shortLabels;
        }
        int labelOffset = 4;
        // grouped chart covers carbs, fiber, sugar and protein, each with its goal
        int chartsCount = (labels.length - 6) << 1;
        chartValues = new double[chartsCount];
        Vector chartLabels = new Vector(chartsCount);
        int labelIndex = labelOffset;
        // With 10 labels chartsCount is 8, so this visits label indices 4 to 7 and writes total
        // then goal for each, giving alternating total, goal pairs.
        for (int i = 0;i < chartsCount;i += 2){
            chartValues[i] = values[0][labelIndex];
            chartValues[(i + 1)] = values[1][labelIndex];
            chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
            chartLabels.add("Goal:"+units[labelIndex]);
            labelIndex++;
        }
        SearchParams allChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);
        
        labelIndex = 0;
        chartLabels = new Vector(2);
        chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
        chartLabels.add("Goal:" + units[labelIndex]);
        // A fresh array per chart keeps each SearchParams from sharing values with another chart.
        chartValues = new double[2];
        chartValues[0] = values[0][labelIndex];
        chartValues[1] = values[1][labelIndex];
        SearchParams caloriesChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);
        
        chartLabels = new Vector(2);
        chartLabels.add((labels[1] + ":" + units[1]));
        chartLabels.add("Goal:" + units[1]);
        chartValues = new double[2];
        chartValues[0] = values[0][1];
        chartValues[1] = values[1][1];
        SearchParams fatChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);
        
        labelIndex = 2;
        chartLabels = new Vector(2);
        chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
        chartLabels.add("Goal:" + units[labelIndex]);
        chartValues = new double[2];
        chartValues[0] = values[0][labelIndex];
        chartValues[1] = values[1][labelIndex];
        SearchParams cholesterolChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);

        labelIndex = 3;
        chartLabels = new Vector(2);
        chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
        chartLabels.add("Goal:" + units[labelIndex]);
        chartValues = new double[2];
        chartValues[0] = values[0][labelIndex];
        chartValues[1] = values[1][labelIndex];
        SearchParams sodiumChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);

        labelIndex = 8;
        chartLabels = new Vector(2);
        chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
        chartLabels.add("Goal:" + units[labelIndex]);
        chartValues = new double[2];
        chartValues[0] = values[0][labelIndex];
        chartValues[1] = values[1][labelIndex];
        SearchParams waterChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);

        labelIndex = 9;
        chartLabels = new Vector(2);
        chartLabels.add((labels[labelIndex] + ":" + units[labelIndex]));
        chartLabels.add("Goal:" + units[labelIndex]);
        chartValues = new double[2];
        chartValues[0] = values[0][labelIndex];
        chartValues[1] = values[1][labelIndex];
        SearchParams pointsChart = new SearchParams("Bar", "", chartValues, chartLabels, 0, emptyChart, false, "", null);

        // Clearing first keeps repeated rebuilds from stacking extra chart views.
        chartPanel.removeAll();
        GridBagConstraints cons = new GridBagConstraints();
        cons.fill = GridBagConstraints.BOTH;
        cons.gridy = 0;
        cons.weighty = 1.0;
        cons.gridx = 0;
        cons.weightx = 0.1;  
        chartPanel.add(new ChartView(diary.frame,caloriesChart),cons);
        cons.gridx = 1;
        cons.weightx = 0.1;
        chartPanel.add(new ChartView(diary.frame,fatChart),cons);
        cons.gridx = 2;
        cons.weightx = 0.1;
        chartPanel.add(new ChartView(diary.frame,cholesterolChart),cons);
        cons.gridx = 3;
        cons.weightx = 0.1;
        chartPanel.add(new ChartView(diary.frame,sodiumChart),cons);
        cons.gridx = 4;
        // The grouped chart holds four pairs, so it gets weight 0.4 against 0.1 for each single
        // chart; the weights total 1.0.
        cons.weightx = 0.4;
        chartPanel.add(new ChartView(diary.frame,allChart),cons);
        cons.gridx = 5;
        cons.weightx = 0.1;
        chartPanel.add(new ChartView(diary.frame,waterChart),cons);
        cons.gridx = 6;
        cons.weightx = 0.1;
        chartPanel.add(new ChartView(diary.frame,pointsChart),cons);
       
        chartScroll.setViewportView(chartPanel);
    }

    /**
     * Zeroes every value cell, then fills row 0 from all journal rows, row 1 with goals, row 2
     * with their difference, and rows 3 to rowCount-4 from each named food's rows.
     * computeDifferences must come after the first two because it reads rows 0 and 1. Finally the
     * formatted row-0 totals are written back into the caller's NutritionData fields, so this call
     * changes totals.
     */
    private void fillTotals(NutritionData totals){
        // Zeroing is required because accumulateRow adds into cells with +=.
        for (int x = 0;x < rowCount;x++){
            for (int y = 0;y < COLUMN_COUNT;y++){
                values[x][y] = 0.0;
            }
        }
        accumulateRow(totals,"all", 0);
        fillGoals();
        computeDifferences();
        
        for (int r = 3;r < (rowCount - 3);r++){
            accumulateRow(totals, (String) namedFoods.elementAt((r - 3)), r);
        }
        
        totals.calories = formatter.formatFixed(values[0][0], 2);
        totals.fat = formatter.formatFixed(values[0][1],2);
        totals.cholesterol = formatter.formatFixed(values[0][2],2);
        totals.sodium = formatter.formatFixed(values[0][3],2);
        totals.carbohydrates = formatter.formatFixed(values[0][4],2);
        totals.fiber = formatter.formatFixed(values[0][5],2);
        totals.sugar = formatter.formatFixed(values[0][6],2);
        totals.protein = formatter.formatFixed(values[0][7],2);
        totals.water = formatter.formatFixed(values[0][8],2);
        totals.potassium = formatter.formatFixed(values[0][9],2);
    }

    /**
     * Adds every journal row whose first cell equals foodName, or every row when foodName is
     * "all", into values[rowNum]. Cell 5 is summed into slot 9. Cells 7 to totals.columns-2 go in
     * order into slots 0, 1, 2 and so on, so with totals.columns at 17 they fill slots 0 to 8.
     * Empty cells are skipped, unparsable ones add nothing, and a null rows array leaves the row
     * untouched.
     */
    private void accumulateRow(NutritionData totals,String foodName,int rowNum){
        String[][] data = totals.rows;
        if(data != null){
            double value;
            int column = 0;
            for (int r = 0;r < data.length;r++){
                if(foodName.equals("all") || foodName.equals(data[r][0])){
                    try{
                        if(data[r][5].compareTo("") != 0){
                            values[rowNum][9] += Double.parseDouble(data[r][5]);
                        }
                    }catch(NumberFormatException nfe){}

                    column = 0;
                    for (int i = 7;i < (totals.columns - 1);i++){
                        if(data[r][i].compareTo("") != 0){
                            try{
                                value = Double.parseDouble(data[r][i]);
                                values[rowNum][column] += value;
                            }catch(NumberFormatException nfe){}
                        }
                        column++;
                    }
                }
            }
        }
    }


    /**
     * Row 1 takes the profile's goal strings, parsed by NumberFormats, in the same slot order as
     * the totals.
     */
    private void fillGoals(){
        final int GOAL_ROW = 1;
        values[GOAL_ROW][0] = formatter.parseDouble(profile.goalCalories);
        values[GOAL_ROW][1] = formatter.parseDouble(profile.goalFat);
        values[GOAL_ROW][2] = formatter.parseDouble(profile.goalCholesterol);
        values[GOAL_ROW][3] = formatter.parseDouble(profile.goalSodium);
        values[GOAL_ROW][4] = formatter.parseDouble(profile.goalCarbs);
        values[GOAL_ROW][5] = formatter.parseDouble(profile.goalFiber);
        values[GOAL_ROW][6] = formatter.parseDouble(profile.goalSugar);
        values[GOAL_ROW][7] = formatter.parseDouble(profile.goalProtein);
        values[GOAL_ROW][8] = formatter.parseDouble(profile.goalWater);
        values[GOAL_ROW][9] = formatter.parseDouble(profile.goalPolyunsaturated);
    }

    /**
     * Row 2 is total minus goal per slot, so a total of 1800 against a goal of 2000 shows -200.
     */
    private void computeDifferences(){
        final int DIFFERENCE_ROW = 2;
        values[DIFFERENCE_ROW][0] = values[0][0] - values[1][0];
        values[DIFFERENCE_ROW][1] = values[0][1] - values[1][1];
        values[DIFFERENCE_ROW][2] = values[0][2] - values[1][2];
        values[DIFFERENCE_ROW][3] = values[0][3] - values[1][3];
        values[DIFFERENCE_ROW][4] = values[0][4] - values[1][4];
        values[DIFFERENCE_ROW][5] = values[0][5] - values[1][5];
        values[DIFFERENCE_ROW][6] = values[0][6] - values[1][6];
        values[DIFFERENCE_ROW][7] = values[0][7] - values[1][7];
        values[DIFFERENCE_ROW][8] = values[0][8] - values[1][8];
        values[DIFFERENCE_ROW][9] = values[0][9] - values[1][9];
    }
    
   /**
    * Copies the selected table rows to the system clipboard as one HTML table string, with column
    * names as its first row. Nothing happens when no row is selected or the model returns no data
    * copy. Selected indices index the data copy directly. If the clipboard refuses the content, a
    * warning dialog is shown and nothing is thrown.
    */
   public final void copySelectedRows(){
        int selectedRows[] = table.getSelectedRows();
        if(selectedRows.length > 0){
            final int columnCount = summaryModel.getColumnCount();
            String[][] oldData = summaryModel.getDataCopy();
            if (oldData != null) {
                    String htmlString = "<html><body><table COLS="+columnCount+">";
                    htmlString+="<tr>";
                    for (int i = 0;i < columnCount;i++){
                        htmlString += "<td>"+summaryModel.getColumnName(i)+"</td>";
                    }
                    htmlString+="</tr>";
                    for (int r = 0;r < selectedRows.length;r++){
                        htmlString +="<tr>";
                        for (int c = 0;c < columnCount;c++){
                            htmlString += "<td>"+oldData[selectedRows[r]][c]+"</td>";
                        }
                        htmlString +="</tr>";
                    } 
                    htmlString +="</table></body></html>";
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // StringSelection offers the markup as text, so a paste target receives the
                    // HTML source string.
                    StringSelection stringSelection = new StringSelection(htmlString);
                    try{
                        clipboard.setContents(stringSelection, null);
                    }catch(Exception exception){
                        new ConfirmationDialog(diary.frame,"Warning",false,"<html><b>Data could not be copied to Windows clipboard.</b></html>").setVisible(true);
                    }
            }
        }
    }
    
    /**
     * Builds a new popup on each call; PopupRowSelector decides whether the event opens it and
     * where it appears. The copy item is disabled while no row is selected, and both items take
     * the theme's panel background.
     */
    final void showPopupMenu(MouseEvent event){
        JPopupMenu popupMenu = new JPopupMenu();
        if(PopupRowSelector.handleMouseEvent(event)){
            Point mouseLocation = PopupRowSelector.getEventPoint(event);
            JMenuItem copyRows = new JMenuItem("Copy Selected Rows");
            copyRows.addActionListener(new RefreshAction(this));
            JMenuItem printData = new JMenuItem("Print Table...");
            printData.addActionListener(new ExportAction(this));

            boolean enableCopy = table.getSelectedRows().length > 0;
            if(enableCopy){
                copyRows.setEnabled(true);
            }else{
                copyRows.setEnabled(false);
            }

            popupMenu.add(copyRows);
            popupMenu.add(printData);
            
            ThemeColors theme = diary.frame.themeSettings;
            Color popupColor = theme.panelBackground;
            popupMenu.setBackground(popupColor);
            copyRows.setBackground(popupColor);
            printData.setBackground(popupColor);

            popupMenu.show(table, mouseLocation.x, mouseLocation.y);
        }
    }
}
