/*
 * Tests update retrieval against feed files written into a JUnit temporary folder that replaces
 * user.home for each test. Each test writes Update_Properties.ini naming a feed URL. It then
 * either runs UpdateRetrievalTask on its own thread and waits for the result, or checks that
 * AutoUpdateHandler.check returns promptly on the FX thread. user.home is swapped in before each
 * test and restored after it.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javafx.application.Platform;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Help > Check for Updates: the retrieval task AutoUpdateHandler runs for version 5.1.64 and release
 * type branch_5_1, against a feed named by searchUrl= in <top>/Update_Properties.ini under a
 * temporary user.home.
 */
public class UpdateRetrievalTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String savedHome;

	@BeforeClass
	public static void startToolkit() {
		try {
			// Platform.startup throws IllegalStateException when the toolkit is already running;
			// the last test needs the toolkit for Platform.runLater.
			Platform.startup(() -> {});
		} catch (IllegalStateException e) {
			// toolkit already initialized
		}
	}

	@Before
	public void pointHomeAtTemp() {
		savedHome = System.getProperty("user.home");
		// pointFeedAt writes under the temporary root, so the properties file is found only while
		// user.home points there.
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", savedHome);
	}

	private String feed(String branchEntries) throws IOException {
		// TemporaryFolder.newFile fails if the file already exists, so each test may call feed at
		// most once.
		File file = tmp.newFile("feed.xml");
		Files.writeString(file.toPath(), "<updates><url>file:/downloads/page.html</url>"
			+ "<general><version min=\"5.0\" max=\"6.0\" action=\"update\"/></general>"
			+ "<branch_5_1>" + branchEntries + "</branch_5_1></updates>");
		// Returns a file: URI, which the test places in searchUrl.
		return file.toURI().toString();
	}

	private void pointFeedAt(String searchUrl) throws IOException {
		File top = new File(tmp.getRoot(), "Quadavio" + File.separator + "PowerNavigator");
		top.mkdirs();
		// Rewrites the whole file, so only the latest searchUrl counts.
		Files.writeString(new File(top, "Update_Properties.ini").toPath(), "searchUrl=" + searchUrl + "\n");
	}

	private UpdateRetrievalResult check(String searchUrl) throws Exception {
		pointFeedAt(searchUrl);
		UpdateRetrievalTask task = new UpdateRetrievalTask(new ProductVersion("5.1.64"), AspenReleaseType.branch_5_1);
		// get throws TimeoutException after ten seconds, or ExecutionException wrapping whatever
		// the task threw.
		new Thread(task).start();
		return task.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void versionInARangeGetsUpdateWithTheDownloadLink() throws Exception {
		UpdateRetrievalResult result = check(feed("<version min=\"5.1.0\" max=\"5.1.70\" action=\"update\"/>"));
		assertEquals(UpdateAction.update, result.getUpdateAction());
		assertEquals("file:/downloads/page.html", result.getUpdateLink());
	}

	@Test
	public void latestVersionGetsNoneAndOtherReleaseTypesDoNotCount() throws Exception {
		UpdateRetrievalResult result = check(feed("<version min=\"5.1.0\" max=\"5.1.64\" action=\"update\"/>"
			+ "<version value=\"5.1.64\" action=\"none\"/>"));
		assertEquals(UpdateAction.none, result.getUpdateAction());
	}

	@Test
	public void exactVersionEntryOverridesTheRangeItFallsIn() throws Exception {
		// Both entries match 5.1.64; the exact value entry must win over the range.
		UpdateRetrievalResult result = check(feed("<version min=\"5.1.0\" max=\"5.1.70\" action=\"update\"/>"
			+ "<version value=\"5.1.64\" action=\"contact\"/>"));
		assertEquals(UpdateAction.contact, result.getUpdateAction());
	}

	@Test
	public void unreachableFeedFailsTheTask() throws Exception {
		try {
			// The file is never created, so reading the feed fails.
			check(new File(tmp.getRoot(), "missing.xml").toURI().toString());
			fail("the retrieval should fail");
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof IOException);
		}
	}

	@Test
	public void automaticCheckLeavesTheFxThreadFreeWhileTheServerIsSilent() throws Exception {
		// Port 0 picks a free loopback port; nothing ever accepts or answers, so a request to it
		// hangs.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			pointFeedAt("http://localhost:" + silent.getLocalPort() + "/feed.xml");
			// Clears any recorded last check time in the user preferences.
			Preferences.userNodeForPackage(AutoUpdateHandler.class).remove("LAST_UPDATE_CHECK_TIME");
			CountDownLatch returned = new CountDownLatch(1);
			Platform.runLater(() -> {
				new AutoUpdateHandler(new ProductVersion("5.1.64"), AspenReleaseType.branch_5_1, false).check();
				returned.countDown();
			});
			// The latch is released only after check() returns on the FX thread.
			assertTrue("the automatic check held the FX thread", returned.await(5, TimeUnit.SECONDS));
		}
	}
}
