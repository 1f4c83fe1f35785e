/*
 * Loads the sessions of every known auction and shows them in a Swing table that can be filtered
 * by text. getAuctionSessions walks the auctions held by the client, sends one GET per auction
 * name, parses each body into AuctionSessionsRespMsg and appends the sessions, redrawing the table
 * after each one. updateGUITable takes its filter from
 * MATS_API_Globals.auctionsSessionsPanel_searchedText and writes only matching sessions, packed
 * from the top. FindAuctionName and FindAuctionSessionInfo look sessions up by id in the same
 * list.
 */
package test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

public class AuctionsSessionsList {
	
	/**
	 * Copy-on-write list, so each scan below iterates a snapshot unaffected by adds made
	 * meanwhile.
	 */
	public CopyOnWriteArrayList<AuctionSession> list = new CopyOnWriteArrayList<AuctionSession>();
	private SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd HH:mm:ss.sss");
	/**
	 * Static counter shared by all instances, raised on each add and not reset in this code.
	 */
	public static int nbAuctionsSessions = 0 ;
		
	public int AddAuctionSession(AuctionSession auctionSession) {
		list.add(auctionSession);
		nbAuctionsSessions++ ;
		return(list.size());
	}
	
	public void updateGUITable(GUI_Panel AuctionsSessions_GUI_Panel) {
		AuctionSession auctionSession = null;
		int auctionSessionRow = 0  ;
		int columnNb = 0 ;
		boolean alreadySortedOnce  = false ;
		JTable auctionSessionsTable = AuctionsSessions_GUI_Panel.table ;
		JTextField commentText =  AuctionsSessions_GUI_Panel.commentText ;
		DefaultTableModel dataModel = AuctionsSessions_GUI_Panel.dataModel ;
		
		String msg = "Auction Sessions (" +  list.size() + ")" ;
		// change tab title
		Sample_MATS_API_Test_Client.controlBoardFrame.tabbedPane.setTitleAt(MATS_API_Globals.AUCTION_SESSIONS_TAB_NB, msg) ;
		msg = "Nb auctions sessions : " + list.size()  ;
		commentText.setText(msg);

		Iterator<AuctionSession> it = list.iterator(); 
		while (it.hasNext()) {
			auctionSession = null;
			auctionSession = it.next();
			// The table must start with at least one row; when the write position reaches the last
			// row, another is appended so a blank row stays below. Non-matching sessions do not
			// advance the position, so no row is added for them.
			if (auctionSessionRow == auctionSessionsTable.getRowCount() - 1) {
				dataModel.addRow(new Object[] { auctionSessionRow });
			}
			columnNb = 0 ;
			boolean bConditionSearch = true ;
			// An empty search text keeps every session; otherwise a session is kept when the text
			// occurs, case-sensitively, in any of the six fields below. Example: searching "12"
			// keeps a session whose id is "3120". With a filter set, all six fields, including the
			// schedule, must be non-null.
			if ("".contentEquals(MATS_API_Globals.auctionsSessionsPanel_searchedText)) {
				bConditionSearch = true;
			}else {
				/*auctionSession id*/
				if ( auctionSession.id.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) || 
						/*Auction Name		*/	auctionSession.auctionName.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) || 
						/*Status			*/	auctionSession.status.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) || 
						/*Result Status		*/	auctionSession.resultStatus.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) || 
						/*DlvPeriodStart	*/	auctionSession.schedule.deliveryPeriodStartDateTime.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) || 
						/*publication date	*/	auctionSession.schedule.publicationDateTime.contains(MATS_API_Globals.auctionsSessionsPanel_searchedText) ) {
					bConditionSearch = true;
				}else {
					bConditionSearch = false;
				}
			}

			
			// Non-matching sessions don't advance the row, so matches pack upward.
			if (bConditionSearch)  {
				// Column 0 gets the 1-based position among matches; then id, auction name, status,
				// result status, currency, time zone, scope display name and eight schedule times,
				// so scopeDefinition and schedule must be set for every shown session.
				auctionSessionsTable.setValueAt(auctionSessionRow+1, auctionSessionRow, columnNb);						columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.id, auctionSessionRow, columnNb);						columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.auctionName, auctionSessionRow, columnNb);						columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.status, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.resultStatus, auctionSessionRow, columnNb);				columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.currency, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.timeZone, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.scopeDefinition.displayName, auctionSessionRow, columnNb);columnNb++;
						
				auctionSessionsTable.setValueAt(auctionSession.schedule.auctionSessionDateTime, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.orderEntryStartDateTime, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.orderEntryEndDateTime, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.publicationDateTime, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.deliveryPeriodStartDateTime, auctionSessionRow, columnNb);			columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.deliveryPeriodEndDateTime, auctionSessionRow, columnNb);			columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.horizonDateTime, auctionSessionRow, columnNb);					columnNb++;
				auctionSessionsTable.setValueAt(auctionSession.schedule.maxCancellationDateTime, auctionSessionRow, columnNb);			columnNb++;
						
				auctionSessionRow++ ;
			}
		}
		// Rows below the last match are dropped, and the one spare row is left blank.
		dataModel.setRowCount(auctionSessionRow);
		// Growing from n back to n+1 creates a fresh empty row instead of keeping old cells.
		// Example: 6 rows with 2 matches shrink to 2, then grow to 3, so row 2 is blank even if it
		// held a session before.
		dataModel.setRowCount(auctionSessionRow + 1);
	}

	
	/**
	 * Requests run one after another in auction list order, so the auctions list has to be filled
	 * first; with no auctions nothing is requested.
	 */
	public void getAuctionSessions() throws Exception {
		String auctionSessionsUrl = Sample_MATS_API_Test_Client.getAuctionSessionsUrl ;
		String customToken = Sample_MATS_API_Test_Client.userToken;
		Auction auction;
		
		Iterator<Auction> it1 = Sample_MATS_API_Test_Client.auctionsList.list.iterator();
		while (it1.hasNext()) {
			auction = null;
			auction = it1.next();
				
			// The auction name is appended to the base URL as is, without encoding.
			String urlCurrentAuction = auctionSessionsUrl + auction.name ;

			Custom_ResponseJsonNode customResponse = SendRequest.Custom_Send("GET" , urlCurrentAuction ,customToken , "");
			HttpResponse<JsonNode> response = customResponse.responseJsonNode;
			
			ObjectMapper objectMapper = new ObjectMapper();
		    int responseCode = response.getStatus();
			// Only a status from 200 to 300 is parsed; other responses for this auction are
			// skipped without a message.
			if (responseCode >= 200  && responseCode <= 300) {
						
				// The catch sits inside the loop, so a bad body for one auction is printed and the
				// remaining auctions are still requested.
				try {
					String body = response.getBody().toPrettyString() ;
			        AuctionSessionsRespMsg resp_msgs = objectMapper.readValue(body, AuctionSessionsRespMsg.class);
					
			        // Each session triggers a full redraw, and a repeated call appends the same
			        // sessions again since nothing checks for duplicates.
			        for (AuctionSession auctionSession : resp_msgs._data) {
			        	AddAuctionSession(auctionSession);
			        	updateGUITable(Sample_MATS_API_Test_Client.controlBoardFrame.AuctionsSessions_GUI_Panel);
			        }				
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}			
		}

	}


	/**
	 * Linear scan in insertion order: returns the auction name of the first session whose id
	 * equals the given text, or "NOT_FOUND" when none does.
	 */
	public String  FindAuctionName(String auctionSessionId) {
		String sRet = "NOT_FOUND" ;
		
		Iterator<AuctionSession> it1 = list.iterator();
		while (it1.hasNext()) {
			AuctionSession auctionSession = it1.next();
			if (auctionSessionId.contentEquals(auctionSession.id)) {
				sRet = auctionSession.auctionName ;
				break ;
			}
		}
		
		return sRet ;
	}

	/**
	 * Same scan as FindAuctionName but returns the session object itself, or null when no id
	 * matches, so callers must check for null.
	 */
	public AuctionSession  FindAuctionSessionInfo(String auctionSessionSearchedId) {
		AuctionSession auctionSessionFound = null ;
		
		Iterator<AuctionSession> it1 = list.iterator();
		while (it1.hasNext()) {
			AuctionSession auctionSession = it1.next();
			if (auctionSessionSearchedId.contentEquals(auctionSession.id)) {
				auctionSessionFound = auctionSession ;
				break ;
			}
		}
		
		return auctionSessionFound ;
	}

	
}
