/*
 * Tests three library pieces on their own: the save string and hash lookup of FileInfo,
 * whole-stream reading in JcInputStream, and order in JcLinkedList_Fast.
 */
package jc.lib;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import jc.arma2.launcher.data.FileInfo;
import jc.lib.collection.list.JcLinkedList_Fast;
import jc.lib.container.buffer.JcBuffer;
import jc.lib.io.stream.JcInputStream;

public class LibraryTest {

	@Test
	public void fileInfoSavesAndLoadsAndHashesOnDemand() throws Exception {
		// Semicolons in the name check that the path, saved last, survives the semicolon-separated
		// save string.
		final File file = new File("target/info;with;semicolons.txt");
		Files.writeString(file.toPath(), "abc");
		final HashMap<String, String> shared = new HashMap<>();
		final FileInfo info = new FileInfo(shared, file);
		final String saved = info.toSaveString();
		// Fields are last-modified time, size 3 for abc, null for a hash not yet computed, then
		// the path.
		assertEquals(file.lastModified() + ";3;null;" + file, saved);
		assertEquals(saved, new FileInfo(shared, saved).toSaveString());

		// getHash computes the hash on demand; the save string then carries it, so a reloaded
		// FileInfo returns the same value.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", info.getHash());
		assertEquals("900150983cd24fb0d6963f7d28e17f72", new FileInfo(shared, info.toSaveString()).getHash());
		shared.put(file.toString(), "from the map");
		// A shared map entry keyed by the path is returned when the save string holds no hash.
		assertEquals("from the map", new FileInfo(shared, saved).getHash());
	}

	@Test
	public void readAllReturnsEveryByteOfSeveralChunks() throws Exception {
		// Half a million bytes span several read chunks; seed 2 keeps the data repeatable.
		final byte[] data = new byte[500_000];
		new Random(2).nextBytes(data);
		assertArrayEquals(data, JcInputStream.readAllToByteArray(new ByteArrayInputStream(data)));
		// Empty input gives an empty array.
		assertEquals(0, JcInputStream.readAllToByteArray(new ByteArrayInputStream(new byte[0])).length);
		assertEquals("some text", JcInputStream.readAllToString(new ByteArrayInputStream("some text".getBytes())));
		// the chunks end inside a two-byte character
		final String text = "x" + "\u00e4".repeat(JcBuffer.BUFFER_SIZE);
		assertEquals(text, JcInputStream.readAllToString(new ByteArrayInputStream(text.getBytes())));
	}

	@Test
	public void fastListKeepsTheOrder() {
		final JcLinkedList_Fast<Object> list = new JcLinkedList_Fast<>();
		list.add("a");
		list.add("b");
		list.add("c");
		final List<Object> seen = new ArrayList<>();
		list.forEach(seen::add);
		assertEquals(List.of("a", "b", "c"), seen);
		// toArray gives the same order as forEach.
		assertArrayEquals(new Object[] { "a", "b", "c" }, list.toArray());
	}
}
