/*
 * Builds small zip archives in a temporary folder and checks FileUtil.upZipFile. It must extract
 * nested entries, and return false for entries that would land outside the target and for a
 * missing archive. Also checks that deleteDir removes a whole tree.
 */
package com.solbetro.roprocam.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unzipping a firmware package into a folder, and removing a folder tree. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Takes name, text pairs; a null text writes an entry with no data, as used for the directory
	 * entry fw/.
	 */
	private File zip(String... namesAndTexts) throws Exception {
		File f = File.createTempFile("pkg", ".zip", tmp.getRoot());
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				if (namesAndTexts[i + 1] != null) {
					out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
				}
				out.closeEntry();
			}
		}
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void unzipExtractsNestedEntriesAndRefusesEscapes() throws Exception {
		File target = tmp.newFolder("out");
		String targetPath = target.getPath() + File.separator;
		File pkg = zip("fw/", null, "fw/bin/FW96660A.bin", "firmware", "top.txt", "top");
		assertTrue(FileUtil.upZipFile(pkg.getPath(), targetPath));
		assertEquals("firmware", read(new File(target, "fw/bin/FW96660A.bin")));
		assertEquals("top", read(new File(target, "top.txt")));

		// Both escaping names resolve to x beside the out folder, so its absence shows nothing was
		// written before the refusal.
		File escape = new File(tmp.getRoot(), "x");
		assertFalse(FileUtil.upZipFile(zip("../x", "evil").getPath(), targetPath));
		assertFalse(escape.exists());
		// The same escape written with backslashes is refused too.
		assertFalse(FileUtil.upZipFile(zip("a\\..\\..\\x", "evil").getPath(), targetPath));
		assertFalse(escape.exists());

		assertFalse(FileUtil.upZipFile(new File(tmp.getRoot(), "missing.zip").getPath(), targetPath));
	}

	@Test
	public void deleteDirRemovesTheTree() throws Exception {
		File dir = tmp.newFolder("tree");
		assertTrue(new File(dir, "a/b").mkdirs());
		Files.write(new File(dir, "a/b/f.txt").toPath(), new byte[] {1});
		Files.write(new File(dir, "g.txt").toPath(), new byte[] {2});
		// The top folder can only be gone if the nested a/b folder and its file were removed
		// first.
		assertTrue(FileUtil.deleteDir(dir));
		assertFalse(dir.exists());
	}
}
