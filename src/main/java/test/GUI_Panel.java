package test;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * One tab's table, with a comment line below it; the table starts with one row, which the lists'
 * updateGUITable needs.
 */
public class GUI_Panel extends JPanel {
	public DefaultTableModel dataModel ;
	public JTable table ;
	public JTextField commentText = new JTextField() ;

	public GUI_Panel(String[] columnHeaders) {
		super(new BorderLayout());
		dataModel = new DefaultTableModel(columnHeaders, 1) ;
		table = new JTable(dataModel) ;
		commentText.setEditable(false);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(commentText, BorderLayout.SOUTH);
	}

}
