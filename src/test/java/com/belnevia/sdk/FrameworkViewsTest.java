/*
 * Robolectric tests for several widgets and a storage helper. The upload container reports the
 * index of the tapped slot; the poster view loads each entry's image, advances on a timer, wraps
 * at the end, reports taps with the entry and stops once emptied; the map provider keeps its data
 * for a later instance on the same context; the member row shows its text and icon. Image loading
 * runs on the loader's own threads, so the poster test sleeps and idles the paused main looper in
 * bounded loops until the pages are filled.
 */
package com.belnevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.sdk.service.MapSerializableProvider;
import com.belnevia.shwgydx.activity.yellowpage.widget.MemberDetailsItemView;
import com.belnevia.sdk.ui.view.advance.poster.PosterView;
import com.belnevia.widget.imageupload.ImageUploadContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkViewsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void imageUploadSlotsReportTheirIndex() {
		final List<String> clicks = new ArrayList<String>();
		ImageUploadContainer container = new ImageUploadContainer(context);
		container.setOnItemClickListener(new ImageUploadContainer.OnItemClickListener() {
			public void onItemClickAddChanged(int id, ImageView view) {
				clicks.add("add " + id);
			}

			public void onItemItemRemoveChanged(int id, ImageView view) {
				clicks.add("remove " + id);
			}
		});
		// setNum(3) builds one child per slot, indexes 0 to 2.
		container.setNum(3);
		assertEquals(3, container.getChildCount());

		// The id given to the listener is the slot's index, so a tap on the image of slot 1 yields
		// "add 1".
		container.getChildAt(1).findViewById(com.belnevia.widget.R.id.iv_image_upload).performClick();
		View remove = container.getChildAt(2).findViewById(com.belnevia.widget.R.id.btn_image_remove);
		// The remove button is made visible first so the click happens in the state where the slot
		// offers removal; after the click the slot hides it again.
		remove.setVisibility(View.VISIBLE);
		remove.performClick();
		assertEquals(Arrays.asList("add 1", "remove 2"), clicks);
		assertEquals(View.INVISIBLE, remove.getVisibility());
	}

	/**
	 * Entries are only compared by identity, against the tags of the pager's pages.
	 */
	public static class Poster {
		final String url;

		Poster(String url) {
			this.url = url;
		}
	}

	@Test
	public void postersShowTheirImagesMoveOnWrapAndReportTaps() throws Exception {
		// An 8 by 8 PNG is encoded once; every download returns these same bytes, so no network is
		// used.
		Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		// Synchronized because the loader calls the downloader from its own threads while the test
		// reads the list.
		final List<String> fetched = Collections.synchronizedList(new ArrayList<String>());
		// the application's loader gives way to one that fetches from memory (the application's
		// onTerminate destroys it)
		ImageLoader.getInstance().destroy();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
				.imageDownloader(new ImageDownloader() {
					public InputStream getStream(String imageUri, Object extra) {
						// the loader also reads its disk cache through here
						if (imageUri.startsWith("http:")) fetched.add(imageUri);
						// A new stream for each call, since the loader consumes what it is given.
						return new ByteArrayInputStream(bytes);
					}
				}).build());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PosterView<Poster> posterView = new PosterView<Poster>(activity);
		activity.setContentView(posterView);
		final List<Poster> posters = Arrays.asList(new Poster("http://posters/a.png"),
				new Poster("http://posters/b.png"), new Poster("http://posters/c.png"));
		posterView.setDatasource(posters);
		final List<Poster> tapped = new ArrayList<Poster>();
		posterView.setOnItemClickListener(new PosterView.OnItemClickListener<Poster>() {
			public void onItemClickChanged(View view, Poster entry) {
				tapped.add(entry);
			}
		});
		// Idling lets the data source and listener take effect and the pages be built before the
		// pager is looked up.
		shadowOf(Looper.getMainLooper()).idle();

		ViewPager pager = (ViewPager) posterView.findViewById(R.id.pager);
		posterView.startMove();
		int[] pages = new int[3];
		for (int i = 0; i < 3; i++) {
			// Each 5 s of looper time moves one page: with three posters the ticks land on 1, then
			// 2, then wrap to 0.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
			pages[i] = pager.getCurrentItem();
		}
		assertEquals("[1, 2, 0]", Arrays.toString(pages));
		posterView.stopMove();

		Set<String> urls = new HashSet<String>(Arrays.asList("http://posters/a.png", "http://posters/b.png", "http://posters/c.png"));
		// Waits at most 250 rounds of 20 ms, about 5 s; compared as sets because the order and any
		// repeated fetches do not matter.
		for (int i = 0; i < 250 && !new HashSet<String>(fetched).equals(urls); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(urls, new HashSet<String>(fetched));

		View first = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each page view is tagged with its entry object, so an identity match finds the page
			// of the first poster.
			if (pager.getChildAt(i).getTag() == posters.get(0)) first = pager.getChildAt(i);
		}
		// A BitmapDrawable shows that the decoded bytes have reached the view, so the tap below
		// hits a loaded page.
		for (int i = 0; i < 250 && !(((ImageView) first).getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(((ImageView) first).getDrawable() instanceof BitmapDrawable);
		first.performClick();
		assertEquals(1, tapped.size());
		assertSame(posters.get(0), tapped.get(0));

		// emptied while moving: the move stops, no tick wraps by zero posters
		posterView.startMove();
		posterView.setDatasource(Collections.<Poster>emptyList());
		// The 5 s idle spans a full tick; reaching the assert with a count of 0 shows no tick ran
		// against the empty list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(0, pager.getAdapter().getCount());
	}

	@Test
	public void mapSerializableProviderKeepsTheMapAcrossInstances() {
		MapSerializableProvider<String, Integer> provider = new MapSerializableProvider<String, Integer>(context);
		provider.put("a", 1);
		provider.put("b", null);

		// A second instance on the same context reads back what the first one stored.
		MapSerializableProvider<String, Integer> again = new MapSerializableProvider<String, Integer>(context);
		assertEquals(Integer.valueOf(1), again.get("a"));
		assertTrue(again.contain("a"));
		// A key stored with a null value reads as null, and the two-argument get returns its
		// default of 7 for it.
		assertNull(again.get("b"));
		assertEquals(Integer.valueOf(7), again.get("b", 7));
	}

	@Test
	public void memberDetailsItemShowsItsTextAndIcon() {
		MemberDetailsItemView item = new MemberDetailsItemView(context);
		// initData sets the text and an icon from the drawable resource; index 0 of
		// getCompoundDrawables is the left drawable.
		item.initData("13800000000", com.belnevia.shwgydx.R.drawable.home_ic_default);
		TextView text = (TextView) item.findViewById(com.belnevia.shwgydx.R.id.y_member_details_item_text);
		assertEquals("13800000000", text.getText().toString());
		assertNotNull(text.getCompoundDrawables()[0]);
	}
}
