package com.library.android.widget.utils;

import static org.junit.Assert.assertEquals;

import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.file.utils.WidgetFileUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetConstantUtilsTest {

	@Test
	public void aFileKindFollowsItsSuffixWhateverItsCase() {
		assertEquals("application/pdf", WidgetFileUtils.getMIMEType(new File("/tmp/Judgement.PDF")));
		assertEquals("*/*", WidgetFileUtils.getMIMEType(new File("/tmp/README")));
		assertEquals(WidgetConstantUtils.MIME_TYPE_IMAGE, WidgetConstantUtils.getMimeTypeInt(new File("/tmp/photo.JPG")));
		assertEquals(WidgetConstantUtils.MIME_TYPE_AUDIO, WidgetConstantUtils.getMimeTypeInt(new File("/tmp/voice.mp3")));
		assertEquals(WidgetConstantUtils.MIME_TYPE_VIDEO, WidgetConstantUtils.getMimeTypeInt(new File("/tmp/hearing.mp4")));
		assertEquals(WidgetConstantUtils.MIME_TYPE_OTHER, WidgetConstantUtils.getMimeTypeInt(new File("/tmp/notes.docx")));
		assertEquals(WidgetConstantUtils.MIME_TYPE_OTHER, WidgetConstantUtils.getMimeTypeInt(new File("/tmp/README")));
	}

	@Test
	public void theWebAppBasesAreTheLoginPagesParents() {
		// ".../party/login?from=app" yields ".../party": the query goes away together with the
		// last segment.
		XWebAppsHelper.setBACK_URL("http://127.0.0.1:18080/dzfy/party/login?from=app");
		// ".../judge/login/" yields ".../judge", so the trailing slash does not count as an extra
		// segment.
		XWebAppsHelper.setBACKUP_URL("http://127.0.0.1:18080/dzfy/judge/login/");
		try {
			assertEquals("http://127.0.0.1:18080/dzfy/party", WidgetConstantUtils.initBASE_URL());
			assertEquals("http://127.0.0.1:18080/dzfy/judge", WidgetConstantUtils.initBASE_BACKUP_URL());
			XWebAppsHelper.setBACKUP_URL(null);
			assertEquals("", WidgetConstantUtils.initBASE_BACKUP_URL());
		} finally {
			XWebAppsHelper.setBACK_URL(null);
			XWebAppsHelper.setBACKUP_URL(null);
		}
	}
}
