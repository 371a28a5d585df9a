/*
 * Tests helpers in the unnamed package: ScopedProvider caching, config loading through
 * ConfigHelper and AsyncTaskCache, CompoundButtonTintHelper button tinting, and LazyProtoHolder
 * lazy values. Text is a small ProtoValue whose options are its text bytes, so holder defaults and
 * equality can be checked without real messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** A message value whose serialized form is its text. */
    static class Text implements ProtoValue {
        final String text;

        Text(String text) {
            this.text = text;
        }

        @Override
        public ProtoValue getDefaultInstance() {
            // The default is an empty Text, which the holder test expects an unset holder to
            // equal.
            return new Text("");
        }

        @Override
        public ProtoOptions toOptions() {
            return new ProtoOptions(text.getBytes());
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Text && ((Text) obj).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }

    @Test
    public void scopedProviderCallsItsDelegateOnceAndRejectsADifferentRecursiveResult() {
        AtomicInteger calls = new AtomicInteger();
        // The delegate counts its calls. Two get() calls return the same array while the count
        // stays at 1.
        ScopedProvider provider = new ScopedProvider(() -> new Object[] {calls.incrementAndGet()});
        assertSame(provider.get(), provider.get());
        assertEquals(1, calls.get());

        Object first = new Object();
        // UNINITIALIZED or the same object passes the result through, while a different object
        // throws IllegalStateException.
        assertSame(first, ScopedProvider.checkRecursiveResult(ScopedProvider.UNINITIALIZED, first));
        assertSame(first, ScopedProvider.checkRecursiveResult(first, first));
        try {
            ScopedProvider.checkRecursiveResult(first, new Object());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void configHelperGivesTheDefaultUntilAValueIsSetAndKeepsIt() throws Exception {
        AsyncTaskCache.instances.clear();
        // The default is returned until an update holding "unit-7" completes. After the instances
        // are cleared again, "unit-7" is still returned, so the value outlives the cached
        // instance.
        assertEquals("fallback", ConfigHelper.getString("google_app_banner", "fallback"));
        AsyncTaskCache.await(ConfigHelper.getCache().update(new FetchResult(Collections.singletonMap("google_app_banner", "unit-7"))), 5, TimeUnit.SECONDS);
        assertEquals("unit-7", ConfigHelper.getString("google_app_banner", "fallback"));
        AsyncTaskCache.instances.clear();
        assertEquals("unit-7", ConfigHelper.getString("google_app_banner", "fallback"));
    }

    @Test
    public void pendingTaskIsSharedAndAFailedOneIsReplaced() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger reads = new AtomicInteger();
        // read() blocks on the latch and throws on its first call; later calls fall back to the
        // real read of "test_config".
        ConfigSource source = new ConfigSource(RuntimeEnvironment.getApplication(), "test_config") {
            @Override
            public FetchResult read() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (reads.incrementAndGet() == 1) {
                    throw new IllegalStateException("unreadable");
                }
                return super.read();
            }
        };
        AsyncTaskCache cache = new AsyncTaskCache(Executors.newSingleThreadExecutor(), source);
        // While the read is blocked, two getTask calls return the same pending task.
        Task<FetchResult> pending = cache.getTask();
        assertSame(pending, cache.getTask());
        try {
            // A 50 ms wait times out while the latch is still closed.
            AsyncTaskCache.await(pending, 50, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        release.countDown();
        try {
            // After release the first read throws, which await reports as ExecutionException.
            AsyncTaskCache.await(pending, 5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
        }
        // A failed task is not kept, so the next getTask starts a new read. Its empty result
        // succeeds, and that task is then shared.
        Task<FetchResult> retried = cache.getTask();
        assertNotSame(pending, retried);
        assertTrue(AsyncTaskCache.await(retried, 5, TimeUnit.SECONDS).values.isEmpty());
        assertSame(retried, cache.getTask());
    }

    @Test
    public void awaitTimesOutOnATaskThatNeverEnds() throws Exception {
        try {
            // A TaskCompletionSource that is never completed gives a task that never finishes.
            AsyncTaskCache.await(new TaskCompletionSource<String>().getTask(), 10, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
    }

    @Test
    public void tintIsAppliedOnlyWithADrawableAndAFlag() {
        // A one-element array captures whatever the overriding drawable receives in setTintList.
        ColorStateList[] applied = new ColorStateList[1];
        Drawable drawable = new android.graphics.drawable.ColorDrawable(Color.GRAY) {
            @Override
            public void setTintList(ColorStateList tint) {
                applied[0] = tint;
            }
        };
        CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
        box.setButtonDrawable(drawable);
        CompoundButtonTintHelper helper = new CompoundButtonTintHelper(box);
        helper.buttonTintList = ColorStateList.valueOf(Color.RED);
        // With hasButtonTint still false, a tint list alone is not applied.
        helper.applyButtonTint();
        assertEquals(null, applied[0]);

        helper.hasButtonTint = true;
        helper.applyButtonTint();
        assertSame(helper.buttonTintList, applied[0]);

        // Without a button drawable, applyButtonTint changes nothing and does not throw.
        box.setButtonDrawable(null);
        helper.applyButtonTint();
        assertEquals(null, box.getButtonDrawable());
    }

    @Test
    public void attributesSetTheButtonTint() {
        CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
        // A red buttonTint and src_in buttonTintMode, built by Robolectric, reach the box through
        // loadFromAttributes with default style 0.
        new CompoundButtonTintHelper(box).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(androidx.appcompat.R.attr.buttonTint, "#ff0000")
                .addAttribute(androidx.appcompat.R.attr.buttonTintMode, "src_in").build(), 0);
        assertEquals(Color.RED, box.getButtonTintList().getDefaultColor());
        assertEquals(android.graphics.PorterDuff.Mode.SRC_IN, box.getButtonTintMode());
    }

    @Test
    public void lazyHolderKeepsTheFirstDefaultAndComparesWithOneSideUnset() {
        LazyProtoHolder holder = new LazyProtoHolder();
        // An empty holder reports DEFAULT_OPTIONS.
        assertEquals(ProtoOptions.DEFAULT_OPTIONS, holder.getOptions());
        Text first = new Text("a");
        // getOrSet keeps the first value it is given and ignores any later one.
        assertSame(first, holder.getOrSet(first));
        assertSame(first, holder.getOrSet(new Text("b")));

        LazyProtoHolder set = new LazyProtoHolder();
        set.getOrSet(new Text(""));
        LazyProtoHolder unset = new LazyProtoHolder();
        // A holder set to the default Text equals an unset one. The comparison also leaves that
        // default in the unset holder's parsedValue.
        assertEquals(set, unset);
        assertEquals(new Text(""), unset.parsedValue);
        LazyProtoHolder other = new LazyProtoHolder();
        other.getOrSet(new Text("x"));
        assertNotEquals(set, other);
        // With parsedValue set directly, getOptions serializes it through toOptions, giving the
        // bytes of "x".
        assertEquals(new ProtoOptions("x".getBytes()), new LazyProtoHolder() {{ parsedValue = new Text("x"); }}.getOptions());
    }
}
