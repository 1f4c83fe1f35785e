/*
 * Starts a Python script serving the API on a free local port once for all tests, waits until it
 * accepts connections, and stops it at the end. Before each test the program's main runs again
 * with a known login, so every test gets newly built lists and a new frame in the program's
 * statics. The tests check table cells, tab titles with counts, comment lines and the lists'
 * look-ups.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the program's start against the API stand-in of stubs/, started here on a free port.
 */
class Sample_MATS_API_Test_ClientTest {
	static Process stub ;
	static String url ;

	@BeforeAll
	static void startStub() throws Exception {
		int port ;
		// Port 0 lets the system pick a free port; the socket closes at once so the script can
		// bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		url = "http://127.0.0.1:" + port ;
		stub = new ProcessBuilder("python3", "stubs/api_stub.py", String.valueOf(port)).inheritIO().start();
		// Tries to connect every 100 ms and returns on the first success; if the 101st try also
		// fails, about ten seconds in, that failure is thrown.
		for (int i = 0; ; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception notYet) {
				if (i == 100) throw notYet;
				Thread.sleep(100);
			}
		}
	}

	@AfterAll
	static void stopStub() {
		stub.destroy();
	}

	@BeforeEach
	void start() throws Exception {
		// The search text is static and main does not touch it, so without this reset a search
		// from an earlier test would still filter the sessions table.
		MATS_API_Globals.auctionsSessionsPanel_searchedText = "" ;
		Sample_MATS_API_Test_Client.main(new String[] { url, "trader", "secret" });
	}

	/** The non-empty cells of one column, top to bottom. */
	static List<Object> column(GUI_Panel panel, int columnNb) {
		List<Object> values = new ArrayList<>();
		// Skips null cells, such as the one empty row a GUI_Panel starts with, so a table that got
		// no data gives an empty list.
		for (int row = 0; row < panel.table.getRowCount(); row++) {
			if (panel.table.getValueAt(row, columnNb) != null) {
				values.add(panel.table.getValueAt(row, columnNb));
			}
		}
		return values;
	}

	static String tabTitle(int tabNb) {
		return Sample_MATS_API_Test_Client.controlBoardFrame.tabbedPane.getTitleAt(tabNb);
	}

	@Test
	void startFillsAuctionsTab() {
		GUI_Panel panel = Sample_MATS_API_Test_Client.controlBoardFrame.Auctions_GUI_Panel ;
		assertEquals(List.of("DAY-AHEAD-NORTH", "INTRADAY-SOUTH"), column(panel, 1));
		assertEquals(List.of("EUR", "GBP"), column(panel, 6));
		assertEquals("Auctions (2)", tabTitle(MATS_API_Globals.AUCTIONS_TAB_NB));
		assertEquals("Nb auctions : 2", panel.commentText.getText());
	}

	@Test
	void startFetchesSessionsOfEachAuction() {
		GUI_Panel panel = Sample_MATS_API_Test_Client.controlBoardFrame.AuctionsSessions_GUI_Panel ;
		// Columns 1, 2 and 7 are Id, Auction Name and Scope.
		assertEquals(List.of("S-1001", "S-1002", "S-2001"), column(panel, 1));
		assertEquals(List.of("DAY-AHEAD-NORTH", "DAY-AHEAD-NORTH", "INTRADAY-SOUTH"), column(panel, 2));
		assertEquals(List.of("North zone", "North zone", "South zone"), column(panel, 7));
		assertEquals("2026-12-17T15:10:00Z", column(panel, 11).get(2));
		assertEquals("Auction Sessions (3)", tabTitle(MATS_API_Globals.AUCTION_SESSIONS_TAB_NB));
		assertEquals("Nb auctions sessions : 3", panel.commentText.getText());
	}

	@Test
	void searchFieldShowsOnlyMatchingSessions() {
		GUI_Panel panel = Sample_MATS_API_Test_Client.controlBoardFrame.AuctionsSessions_GUI_Panel ;
		// Each pair holds the typed text and the expected Id column as printed by List.toString. A
		// part of an Id or a whole auction name matches, text matching nothing empties the table,
		// and the final empty text shows all three sessions again.
		String[][] searches = {
				{ "1002", "[S-1002]" },
				{ "INTRADAY-SOUTH", "[S-2001]" },
				{ "nothing like it", "[]" },
				{ "", "[S-1001, S-1002, S-2001]" } };
		for (String[] search : searches) {
			Sample_MATS_API_Test_Client.controlBoardFrame.auctionsSessionsPanel_searchField.setText(search[0]);
			// Fires the field's Enter listener on this thread, so the table is already redrawn
			// when the asserts run.
			Sample_MATS_API_Test_Client.controlBoardFrame.auctionsSessionsPanel_searchField.postActionEvent();
			assertEquals(search[0], MATS_API_Globals.auctionsSessionsPanel_searchedText);
			assertEquals(search[1], column(panel, 1).toString(), "search '" + search[0] + "'");
		}
	}

	@Test
	void sessionLookUps() {
		AuctionsSessionsList sessions = Sample_MATS_API_Test_Client.auctionsSessionsList ;
		assertEquals("INTRADAY-SOUTH", sessions.FindAuctionName("S-2001"));
		// An unknown Id gives the string NOT_FOUND from one look-up and null from the other.
		assertEquals("NOT_FOUND", sessions.FindAuctionName("S-9999"));
		assertEquals("PUBLISHED", sessions.FindAuctionSessionInfo("S-1001").resultStatus);
		assertNull(sessions.FindAuctionSessionInfo("S-9999"));
	}

	@Test
	void biddingLevelsTabShowsEachLevelWithItsParentAuction() {
		GUI_Panel panel = Sample_MATS_API_Test_Client.controlBoardFrame.biddingLevels_GUI_Panel ;
		// Column 1 is Auction Name, column 2 Market Name, column 5 Min Price and column 13
		// Durations.
		assertEquals(List.of("DAY-AHEAD-NORTH", "DAY-AHEAD-NORTH", "INTRADAY-SOUTH"), column(panel, 1));
		assertEquals(List.of("NORTH-MKT", "NORTH-MKT", "SOUTH-MKT"), column(panel, 2));
		assertEquals(List.of("NORTH-HOURLY", "NORTH-QUARTER", "SOUTH-HOURLY"), column(panel, 3));
		assertEquals(List.of("-500", "-500", "-150"), column(panel, 5));
		assertEquals("[PT15M, PT30M]", column(panel, 13).get(1));
		assertEquals("Bidding Levels (3)", tabTitle(MATS_API_Globals.BIDDING_LEVELS_TAB_NB));
		assertEquals("Nb bidding levels : 3", panel.commentText.getText());

		BlockParameters blockParameters = Sample_MATS_API_Test_Client.biddingLevelsList.list.get(0).blockParameters ;
		assertEquals(500.0, blockParameters.maxBlockVolume);
		assertTrue(blockParameters.classicBlockOrders.C01ContiguousPeriods);
		assertEquals(3, blockParameters.linkedBlockOrders.C02MaxNumberOfGenerations);
		assertEquals(24, blockParameters.exclusiveBlockOrders.C04MaxGroupSize);
		assertEquals(1000, blockParameters.loopBlockOrders.C88MaxAggNetVolume);
		assertNull(Sample_MATS_API_Test_Client.biddingLevelsList.list.get(2).blockParameters);

		assertEquals("NOT_FOUND", Sample_MATS_API_Test_Client.marketsList.MarketParentAuctionName("WEST-MKT"));
	}

	@Test
	void biddingLevelLookUps() {
		BiddingLevelsList levels = Sample_MATS_API_Test_Client.biddingLevelsList ;
		assertEquals("0.05", levels.FindBiddingLevelInfo("SOUTH-HOURLY").priceTick);
		assertNull(levels.FindBiddingLevelInfo("WEST-HOURLY"));
		assertEquals("NORTH-HOURLY", levels.FindFirstBiddingLevelForAuction("DAY-AHEAD-NORTH").name);
		assertNull(levels.FindFirstBiddingLevelForAuction("WEST-AUCTION"));
	}

	@Test
	void wrongPasswordListsNothing() throws Exception {
		// Runs main a second time after start() has logged in correctly. The new lists replace the
		// loaded ones, and with no token they stay empty, so the Auctions tab title carries no
		// count.
		Sample_MATS_API_Test_Client.main(new String[] { url, "trader", "wrong" });
		assertEquals("", Sample_MATS_API_Test_Client.userToken);
		assertTrue(Sample_MATS_API_Test_Client.auctionsList.list.isEmpty());
		assertTrue(Sample_MATS_API_Test_Client.marketsList.list.isEmpty());
		assertEquals(List.of(), column(Sample_MATS_API_Test_Client.controlBoardFrame.Auctions_GUI_Panel, 1));
		assertEquals("Auctions", tabTitle(MATS_API_Globals.AUCTIONS_TAB_NB));
	}

}
