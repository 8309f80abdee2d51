package display.components;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.shape.Rectangle;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A DataBox keeps its content in the body below the header, both when built with it and when
 * the content is replaced, so the box is sized to hold it.
 */
public class DataBoxTest
{
	@BeforeClass
	public static void startToolkit()
	{
		try
		{
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}
	}

	@Test
	public void contentStaysInTheBoxBody() throws Exception
	{
		AtomicReference<Throwable> failure = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		Platform.runLater(() -> {
			try
			{
				Rectangle chart = new Rectangle(200, 150);
				DataBox box = new DataBox("Chart", chart);
				new Scene(new Group(box));
				box.applyCss();
				assertTrue(box.prefHeight(-1) > 150);

				Rectangle taller = new Rectangle(200, 300);
				box.setContent(taller);
				box.applyCss();
				assertTrue(box.prefHeight(-1) > 300);
			}
			catch (Throwable t)
			{
				failure.set(t);
			}
			done.countDown();
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		if (failure.get() != null)
		{
			throw new AssertionError(failure.get());
		}
	}
}
