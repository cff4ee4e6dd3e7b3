/*
 * Drives the Mods panel of a launcher window through its list and buttons, and checks what it
 * scans, ticks, removes and stores. Each test builds a game folder, opens a window on it and finds
 * the panel. It then reads the list model through entries and ticks rows with clickRow. The
 * panel's Preferences node, reached through stored, carries entries from one window to the next
 * and can be seeded before a window opens.
 */
package jc.arma2.launcher.gui.panels;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import jc.arma2.launcher.Ui;
import jc.arma2.launcher.gui.LauncherGui;

public class ModsTest extends Ui {

	/**
	 * Node the panel keeps its entries in; its "mods" key holds entries as path, comma, tick flag
	 * and semicolon.
	 */
	private static Preferences stored() {
		return Preferences.userRoot().node("jc/arma2/launcher/gui/panels/Mods");
	}

	private static final List<String>	FOUND	= List.of("@ModA", "@ModB", "@ModC", "more/@ModD");

	/** The stand-in's @ModA and @ModB, a mod in other case, one deeper down and a folder without .pbo. */
	private static File game() throws Exception {
		final File game = Ui.game("mods");
		for (final String f : new String[] { "@ModC/AddOns/c.PBO", "more/@ModD/addons/d.pbo", "@NoPbo/addons/readme.txt" }) {
			// createNewFile makes no directories, so each parent chain is created first.
			new File(game, f).getParentFile().mkdirs();
			new File(game, f).createNewFile();
		}
		return game;
	}

	private static Mods mods(final LauncherGui pGui) {
		return find(pGui, Mods.class, m -> true);
	}

	private static List<String> entries(final Mods pMods, final boolean pTickedOnly) {
		// Casts each row of the model to Item and keeps only ticked ones when pTickedOnly is set,
		// giving shown names in row order.
		return IntStream.range(0, pMods.mList.getModel().getSize()).mapToObj(i -> (Item) pMods.mList.getModel().getElementAt(i))
				.filter(i -> !pTickedOnly || i.isSelected()).map(Item::toString).collect(Collectors.toList());
	}

	private static void clickRow(final Mods pMods, final int pRow) {
		final Rectangle r = pMods.mList.getCellBounds(pRow, pRow);
		// Only a left-button press is sent, 5 pixels inside the row's corner; getCellBounds gives
		// null for a row that does not exist.
		pMods.mList.dispatchEvent(new MouseEvent(pMods.mList, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void scanListsTheModFoldersBelowTheExeAndAnotherExeRescans() throws Exception {
		final LauncherGui gui = open(exe(game()));
		assertEquals(FOUND, entries(mods(gui), false));
		final File other = Ui.game("other");
		new File(other, "@ModZ/addons").mkdirs();
		new File(other, "@ModZ/addons/z.pbo").createNewFile();
		// The other exe replaces the list: the first folder's @ModC and more/@ModD are gone and
		// @ModZ is added.
		chooseExe(gui, exe(other));
		assertEquals(List.of("@ModA", "@ModB", "@ModZ"), entries(mods(gui), false));
	}

	@Test
	public void tickedEntriesFillModInListOrder() throws Exception {
		final Mods mods = mods(open(exe(game())));
		final JCheckBox mod = button(mods, JCheckBox.class, "-mod=");
		mod.doClick();
		assertTrue(mods.mList.isEnabled());
		// Rows are ticked as 2 then 0, yet the text follows list order, @ModA then @ModC, joined
		// by a semicolon.
		clickRow(mods, 2);
		clickRow(mods, 0);
		assertEquals("@ModA;@ModC", mods.chkMod.getText());
		clickRow(mods, 0);
		clickRow(mods, 2);
		assertEquals("", mods.chkMod.getText());
		mod.doClick();
		assertFalse(mods.mList.isEnabled());
		// With -mod= unticked the list is disabled, so this press ticks nothing.
		clickRow(mods, 1);
		assertEquals(List.of(), entries(mods, true));
	}

	@Test
	public void scanMoreAddsAnotherFoldersModsWithFullPaths() throws Exception {
		final Mods mods = mods(open(null));
		final File extra = Ui.game("extra");
		// clickLater lets choose answer the folder chooser this button opens.
		clickLater(button(mods, JButton.class, "Scan more directories..."));
		choose(extra);
		final List<String> added = List.of(new File(extra, "@ModA").getPath(), new File(extra, "@ModB").getPath());
		// Mods of a further folder are listed by full path.
		until(() -> entries(mods, false).equals(added));
		settle();
		assertTrue(stored().get("mods", "").contains(added.get(1) + ",false;"));

		clickLater(button(mods, JButton.class, "Scan more directories..."));
		// The chooser reopens in the folder chosen last.
		assertEquals(extra.getPath(), chooser().getCurrentDirectory().getPath());
		choose(null);
		settle();
		assertEquals(added, entries(mods, false));
	}

	@Test
	public void removeDropsTheTickedAndRescanKeepsTheExesModsUnticked() throws Exception {
		// The second stored path holds a comma and space and comes back whole, so only the
		// trailing flag is split off.
		stored().put("mods", "/elsewhere/@Extra,true;/elsewhere/@Other, old,false;");
		final Mods mods = mods(open(exe(game())));
		// Stored entries come first, so row 2 is @ModA; removal then drops it together with the
		// stored tick on @Extra.
		clickRow(mods, 2);
		button(mods, JButton.class, "Remove Selected").doClick();
		assertEquals(List.of("/elsewhere/@Other, old", "@ModB", "@ModC", "more/@ModD"), entries(mods, false));
		assertEquals("", mods.chkMod.getText());
		clickRow(mods, 1);
		// Clear & rescan drops the stored entries and the tick on @ModB, leaving the exe folder's
		// mods, all unticked.
		button(mods, JButton.class, "Clear & rescan").doClick();
		assertEquals(FOUND, entries(mods, false));
		assertEquals(List.of(), entries(mods, true));
		assertEquals("", mods.chkMod.getText());
	}

	@Test
	public void entriesAndTicksComeBackAtTheNextStart() throws Exception {
		final LauncherGui gui = open(exe(game()));
		clickRow(mods(gui), 1);
		close(gui);
		// A window opened without an exe still shows the scanned entries and the tick on @ModB.
		final Mods mods = mods(open(null));
		assertEquals(FOUND, entries(mods, false));
		assertEquals(List.of("@ModB"), entries(mods, true));
	}
}
