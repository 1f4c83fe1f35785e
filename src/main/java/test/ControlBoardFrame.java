/*
 * Builds the control board window: three tabs, each a GUI_Panel table with its own column headers,
 * and the Auction Sessions table sits under a search field. Pressing Enter in that field stores
 * its text in MATS_API_Globals and asks the program's sessions list to redraw the sessions table.
 * The search therefore reaches the redraw through that shared static rather than as an argument.
 * Tabs go in at the indices held in MATS_API_Globals.
 */
package test;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The control board: one tab per list, in the order of MATS_API_Globals' tab numbers.
 */
public class ControlBoardFrame extends JFrame {
	public JTabbedPane tabbedPane = new JTabbedPane() ;
	public GUI_Panel Auctions_GUI_Panel = new GUI_Panel(new String[] {
			"#", "Name", "Status", "Schedule", "Volume Unit", "Time Zone", "Currency" }) ;
	public GUI_Panel AuctionsSessions_GUI_Panel = new GUI_Panel(new String[] {
			"#", "Id", "Auction Name", "Status", "Result Status", "Currency", "Time Zone", "Scope",
			"Auction Session", "Order Entry Start", "Order Entry End", "Publication",
			"Delivery Period Start", "Delivery Period End", "Horizon", "Max Cancellation" }) ;
	public GUI_Panel biddingLevels_GUI_Panel = new GUI_Panel(new String[] {
			"#", "Auction Name", "Market Name", "Name", "Country Code", "Min Price", "Max Price",
			"Price Tick", "Volume Tick", "Settlement Currency", "Curve Type", "Curve Max Volume",
			"Max Couples Per Period", "Durations" }) ;
	public JTextField auctionsSessionsPanel_searchField = new JTextField() ;

	public ControlBoardFrame() {
		super("Control Board");
		// Enter stores the text as the search and redraws the sessions; empty text shows them all.
		auctionsSessionsPanel_searchField.addActionListener(e -> {
			// This must come before the redraw on the next line, which reads the stored text to
			// choose the rows.
			MATS_API_Globals.auctionsSessionsPanel_searchedText = auctionsSessionsPanel_searchField.getText();
			Sample_MATS_API_Test_Client.auctionsSessionsList.updateGUITable(AuctionsSessions_GUI_Panel);
		});
		JPanel searchPanel = new JPanel(new BorderLayout());
		searchPanel.add(new JLabel("Search : "), BorderLayout.WEST);
		searchPanel.add(auctionsSessionsPanel_searchField, BorderLayout.CENTER);
		JPanel auctionsSessionsTab = new JPanel(new BorderLayout());
		auctionsSessionsTab.add(searchPanel, BorderLayout.NORTH);
		auctionsSessionsTab.add(AuctionsSessions_GUI_Panel, BorderLayout.CENTER);

		// insertTab throws when its index is greater than the current tab count, so these inserts
		// must run in ascending index order: 0, then 1, then 2.
		tabbedPane.insertTab("Auctions", null, Auctions_GUI_Panel, null, MATS_API_Globals.AUCTIONS_TAB_NB);
		tabbedPane.insertTab("Auction Sessions", null, auctionsSessionsTab, null, MATS_API_Globals.AUCTION_SESSIONS_TAB_NB);
		tabbedPane.insertTab("Bidding Levels", null, biddingLevels_GUI_Panel, null, MATS_API_Globals.BIDDING_LEVELS_TAB_NB);
		add(tabbedPane);
		// Closing the window ends the whole JVM.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1200, 500);
	}

}
