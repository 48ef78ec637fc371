/*
 * Exercises the lookup and helper methods of the web-service value objects: case-sensitive enum
 * parsing with fallbacks, money rounding on an RGS action, ordered lists that collect actions,
 * messages, attributes and children, and the same addRgsAction behaviour across six request and
 * response classes. Each test builds its objects directly and checks only the values they return.
 */
package com.talrolin.microservice.common.vo.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.talrolin.microservice.common.vo.wallet.imp.ImportWalletRequest.Status;
import com.talrolin.microservice.common.vo.wallet.imp.ImportWalletRequest.WalletFundType;
import com.talrolin.microservice.common.vo.wallet.imp.ImportWalletRequest.WalletType;
import com.talrolin.microservice.common.vo.ws.PlayerProtectionLimitAction.ActionType;
import com.talrolin.microservice.common.vo.ws.cancel.CancelWSRequest;
import com.talrolin.microservice.common.vo.ws.cancel.CancelWSResponse;
import com.talrolin.microservice.common.vo.ws.play.PlayWSRequest;
import com.talrolin.microservice.common.vo.ws.play.PlayWSResponse;
import com.talrolin.microservice.common.vo.ws.recon.ReconcileWSRequest;
import com.talrolin.microservice.common.vo.ws.recon.ReconcileWSResponse;

public class WebServiceValueObjectsTest {

	@Test
	public void channelLookups() {
		// Lookup is exact, so lowercase input and null both give null, while getDefaultIfNull
		// turns null or an unknown string into INT.
		assertEquals(ChannelEnum.MOB, ChannelEnum.fromString("MOB"));
		assertNull(ChannelEnum.fromString("mob"));
		assertNull(ChannelEnum.fromString(null));
		assertEquals(ChannelEnum.INT, ChannelEnum.getDefaultIfNull((ChannelEnum) null));
		assertEquals(ChannelEnum.TAB, ChannelEnum.getDefaultIfNull(ChannelEnum.TAB));
		assertEquals(ChannelEnum.INT, ChannelEnum.getDefaultIfNull("mob"));
		assertEquals(ChannelEnum.MOB, ChannelEnum.getDefaultIfNull("MOB"));
	}

	@Test
	public void gameTypeMainLooksUpByOneLetterCode() {
		// Swaps System.out for a buffer so main's printed lines can be compared, and restores it
		// in finally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GameTypeEnum.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String n = System.lineSeparator();
		// Main is expected to print four enum names and then four nulls, one per line, using the
		// platform line separator.
		assertEquals("SLOT" + n + "TABLE" + n + "LOTTERY" + n + "VIDEO" + n + "null" + n + "null" + n + "null" + n
				+ "null" + n, printed.toString());
		assertEquals(GameTypeEnum.SKILL, GameTypeEnum.fromString("Z"));
		assertNull(GameTypeEnum.getString(null));
	}

	@Test
	public void integrationModeLookups() {
		assertEquals(IntegrationModeEnum.XT2, IntegrationModeEnum.getIntegrationModeFromUIParam("XT2"));
		assertEquals(IntegrationModeEnum.MX, IntegrationModeEnum.getIntegrationModeFromDBCode("MX"));
		// Database-code lookup is case-sensitive, so "xt1" finds nothing.
		assertNull(IntegrationModeEnum.getIntegrationModeFromDBCode("xt1"));
		assertTrue(IntegrationModeEnum.XT1.isXT());
		assertTrue(!IntegrationModeEnum.MX.isXT());
	}

	@Test
	public void walletEnumsFallBack() {
		// The wallet enums fall back instead of returning null: a null fund type gives CASH, and
		// an unmatched wallet type or status gives PROXY or CLOSED.
		assertEquals(WalletFundType.BONUS, WalletFundType.fromString("BONUS"));
		assertEquals(WalletFundType.CASH, WalletFundType.fromString(null));
		assertEquals(WalletType.LOCAL, WalletType.fromString("LOCAL"));
		assertEquals(WalletType.PROXY, WalletType.fromString("local"));
		assertEquals(Status.OPEN, Status.fromString("OPEN"));
		assertEquals(Status.CLOSED, Status.fromString("open"));
	}

	@Test
	public void rgsActionAmountRoundsHalfUpToTwoPlaces() {
		XTRGSAction action = new XTRGSAction();
		// Amounts round half up to two places: 1.005 becomes 1.01, 1.004 becomes 1.00, and 2.5
		// becomes 2.50, which matters because BigDecimal equals also compares scale.
		action.setAmount(new BigDecimal("1.005"));
		assertEquals(new BigDecimal("1.01"), action.getAmount());
		action.setAmount(new BigDecimal("1.004"));
		assertEquals(new BigDecimal("1.00"), action.getAmount());
		action.setAmount(new BigDecimal("2.5"));
		assertEquals(new BigDecimal("2.50"), action.getAmount());

		action.addFundType(XTFundType.CASH);
		// Fund types append in call order and keep duplicates, so CASH appears twice.
		action.addFundTypes(Arrays.asList(XTFundType.BONUS, XTFundType.CASH));
		assertEquals(Arrays.asList(XTFundType.CASH, XTFundType.BONUS, XTFundType.CASH), action.getFundTypes());
	}

	@Test
	public void playerProtectionLimitMessages() {
		PlayerProtectionLimitInfo info = new PlayerProtectionLimitInfo();
		// A fresh info has no messages, and getfirstMessage returns null rather than throwing.
		assertNull(info.getfirstMessage());

		PlayerProtectionLimitMsg first = new PlayerProtectionLimitMsg();
		first.addAction(ActionType.CONTINUE);
		first.addAction(ActionType.VIEW_ACCOUNT_HISTORY, Collections.singletonMap("url", "/history"));
		info.addMessages(first);
		info.addMessages(new PlayerProtectionLimitMsg());

		assertSame(first, info.getfirstMessage());
		List<PlayerProtectionLimitAction> actions = first.getActions();
		assertEquals(ActionType.CONTINUE, actions.get(0).getType());
		// An action added without parameters keeps a null map, not an empty one.
		assertNull(actions.get(0).getParameters());
		assertEquals(ActionType.VIEW_ACCOUNT_HISTORY, actions.get(1).getType());
		assertEquals("/history", actions.get(1).getParameters().get("url"));
	}

	@Test
	public void customCommNodeAttributesAndChildren() {
		CustomCommNode node = new CustomCommNode();
		Attrb attrb = new Attrb();
		CustomCommNode child = new CustomCommNode();
		node.addAttrb(attrb);
		node.addChild(child);
		node.addChild(new CustomCommNode());
		assertEquals(1, node.getAttrbs().size());
		// The sizes show that each removal takes out exactly one entry and leaves the separately
		// built second child.
		node.removeAttrb(attrb);
		node.removeChild(child);
		assertTrue(node.getAttrbs().isEmpty());
		assertEquals(1, node.getChildren().size());
	}

	@Test
	public void newPlayReconcileAndCancelObjectsTakeRgsActions() throws Exception {
		XTRGSAction one = new XTRGSAction();
		XTRGSAction two = new XTRGSAction();
		Object[] holders = { new PlayWSRequest(), new PlayWSResponse(), new ReconcileWSRequest(),
				new ReconcileWSResponse(), new CancelWSRequest(), new CancelWSResponse() };

		// Reflection lets one loop check all six classes, held as plain Objects; each must append
		// the single and the list additions in order and keep the repeated action.
		for (Object holder : holders) {
			holder.getClass().getMethod("addRgsAction", XTRGSAction.class).invoke(holder, one);
			holder.getClass().getMethod("addRgsActions", List.class).invoke(holder, Arrays.asList(two, one));

			assertEquals(holder.getClass().getSimpleName(), Arrays.asList(one, two, one),
					holder.getClass().getMethod("getRgsActions").invoke(holder));
		}
	}
}
