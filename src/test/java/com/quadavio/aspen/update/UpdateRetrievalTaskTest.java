/*
 * Runs UpdateRetrievalTask for version 5.1.64 on the branch_5_1 release type against a local XML
 * feed and checks that it answers with the contact action and a download link. Before each test
 * user.home is pointed at a fresh temporary folder, and it is restored after. The test writes
 * Update_Properties.ini under Quadavio/PowerNavigator there, with a searchUrl line naming the
 * feed, before the task starts.
 */
package com.quadavio.aspen.update;

import static org.junit.Assert.assertEquals;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * `UpdateManager 5.1.64 branch_5_1`: the retrieval task the stand-alone program runs, against the
 * stand-in feed stubs/update/feed-contact.xml named by searchUrl= in <top>/Update_Properties.ini
 * under a temporary user.home.
 */
public class UpdateRetrievalTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String savedHome;

	@BeforeClass
	public static void startToolkit() {
		try {
			// Platform.startup throws IllegalStateException once the toolkit is running, so test
			// classes sharing one JVM each call it safely.
			Platform.startup(() -> {});
		} catch (IllegalStateException e) {
			// toolkit already initialized
		}
	}

	@Before
	public void pointHomeAtTemp() {
		savedHome = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", savedHome);
	}

	@Test
	public void exactVersionEntryOfTheStubFeedGivesContact() throws Exception {
		File top = new File(tmp.getRoot(), "Quadavio" + File.separator + "PowerNavigator");
		top.mkdirs();
		// An absolute file: URI is built from the working directory, so the feed is found wherever
		// the task resolves it.
		String feed = new File("stubs/update/feed-contact.xml").getAbsoluteFile().toURI().toString();
		Files.writeString(new File(top, "Update_Properties.ini").toPath(), "searchUrl=" + feed + "\n");
		UpdateRetrievalTask task = new UpdateRetrievalTask(new ProductVersion("5.1.64"), AspenReleaseType.branch_5_1);
		new Thread(task).start();
		// The task runs on its own thread; get blocks until it finishes and throws
		// TimeoutException after 10 seconds.
		UpdateRetrievalResult result = task.get(10, TimeUnit.SECONDS);
		assertEquals(UpdateAction.contact, result.getUpdateAction());
		assertEquals("file:/work/main/stubs/update/download.html", result.getUpdateLink());
	}
}
