/*
 * Runs cl1.main end to end against an in-memory FTP server and temporary folders, then checks the
 * result. Setup passes the server address, port and both folders to main through system
 * properties, and installs mod-1.jar as the current version. Each test puts UP.txt and a mod file
 * on the server, runs main, then checks which one frame is visible and what the mods folder and
 * VER.txt contain. Teardown stops the server and disposes every frame, so visible() in the next
 * test sees only new windows.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

// Lance cl1.main contre un serveur FTP en memoire sur 127.0.0.1 et des dossiers temporaires
public class cl1Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FakeFtpServer server = new FakeFtpServer();
	UnixFakeFileSystem fs = new UnixFakeFileSystem();
	File dir, mods;

	@Before
	public void demarrer() throws Exception {
		fs.add(new DirectoryEntry("/"));
		server.setFileSystem(fs);
		server.addUserAccount(new UserAccount("<FTP_USER>", "<FTP_PASSWORD>", "/"));
		// Port 0 makes the server pick a free port, which is only known once start has run and is
		// then read back for the updater.port property.
		server.setServerControlPort(0);
		server.start();
		dir = tmp.newFolder("upd");
		mods = tmp.newFolder("mods");
		System.setProperty("updater.server", "127.0.0.1");
		System.setProperty("updater.port", "" + server.getServerControlPort());
		// Both folder properties end with a file separator.
		System.setProperty("updater.dir", dir + File.separator);
		System.setProperty("updater.mods", mods + File.separator);
		ecrire(new File(dir, "VER.txt"), "mod-1.jar");
		ecrire(new File(mods, "mod-1.jar"), "ancien");
	}

	@After
	public void arreter() {
		server.stop();
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/**
	 * Puts the listing and the offered file at the server root; in the tests the first line of
	 * UP.txt is a 0 or 1 flag and the second line is a mod name.
	 */
	void offrir(String up, String nom, String contenu) {
		fs.add(new FileEntry("/UP.txt", up));
		fs.add(new FileEntry("/" + nom, contenu));
	}

	static void ecrire(File f, String s) throws Exception {
		Files.writeString(f.toPath(), s);
	}

	static String lire(File f) throws Exception {
		return Files.readString(f.toPath());
	}

	// la seule fenetre visible
	static Class<?> visible() {
		// Fails when two frames are visible and returns null when none is.
		Class<?> vue = null;
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible()) {
				assertNull("deux fenetres visibles", vue);
				vue = f.getClass();
			}
		}
		return vue;
	}

	@Test
	public void aucuneMiseAJourOfferte() throws Exception {
		// With flag 0, nothing is installed even though the offered name differs from the
		// installed one.
		offrir("0\nmod-2.jar\n", "mod-2.jar", "nouveau");
		cl1.main(new String[0]);
		assertEquals(Fenetre3.class, visible());
		assertArrayEquals(new String[] { "mod-1.jar" }, mods.list());
		assertEquals("ancien", lire(new File(mods, "mod-1.jar")));
	}

	@Test
	public void dejaAJour() throws Exception {
		// The offered name matches VER.txt, so the different content on the server is ignored.
		offrir("1\nmod-1.jar\n", "mod-1.jar", "autre");
		cl1.main(new String[0]);
		assertEquals(Fenetre3.class, visible());
		assertArrayEquals(new String[] { "mod-1.jar" }, mods.list());
		assertEquals("ancien", lire(new File(mods, "mod-1.jar")));
	}

	@Test
	public void miseAJourPuisPlusRien() throws Exception {
		offrir("1\nmod-2.jar\n", "mod-2.jar", "nouveau");
		cl1.main(new String[0]);
		assertEquals(Fenetre2.class, visible());
		assertArrayEquals(new String[] { "mod-2.jar" }, mods.list());
		assertEquals("nouveau", lire(new File(mods, "mod-2.jar")));
		assertEquals("mod-2.jar", lire(new File(dir, "VER.txt")));

		// deuxieme lancement : rien a telecharger
		for (Frame f : Frame.getFrames()) f.dispose();
		// The server file now holds other content, but the local mod-2.jar must stay "nouveau"
		// because VER.txt already names it.
		fs.delete("/mod-2.jar");
		fs.add(new FileEntry("/mod-2.jar", "encore"));
		cl1.main(new String[0]);
		assertEquals(Fenetre3.class, visible());
		assertEquals("nouveau", lire(new File(mods, "mod-2.jar")));
	}

	@Test
	public void sansVersionInstallee() throws Exception {
		// Without VER.txt, the offered mod is still installed.
		new File(dir, "VER.txt").delete();
		offrir("1\nmod-2.jar\n", "mod-2.jar", "nouveau");
		cl1.main(new String[0]);
		assertEquals("nouveau", lire(new File(mods, "mod-2.jar")));
	}

	// l'ancien mod reste tant que le nouveau n'est pas telecharge
	@Test
	public void modAbsentDuServeur() throws Exception {
		// UP.txt names a file that is not on the server, so the old mod and VER.txt must stay
		// unchanged.
		fs.add(new FileEntry("/UP.txt", "1\nmod-2.jar\n"));
		cl1.main(new String[0]);
		assertArrayEquals(new String[] { "mod-1.jar" }, mods.list());
		assertEquals("mod-1.jar", lire(new File(dir, "VER.txt")));
	}

	@Test
	public void nomHorsDuDossierRefuse() throws Exception {
		// A name starting with ../ would land in the temporary root; nothing may be written there,
		// and the old state is kept.
		offrir("1\n../x.jar\n", "x.jar", "intrus");
		cl1.main(new String[0]);
		assertFalse(new File(tmp.getRoot(), "x.jar").exists());
		assertTrue(new File(mods, "mod-1.jar").exists());
		assertEquals("mod-1.jar", lire(new File(dir, "VER.txt")));
	}
}
