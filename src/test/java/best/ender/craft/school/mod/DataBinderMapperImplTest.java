/*
 * Checks that DataBindingUtil inflates billactivity_layout into its generated binding, and how the
 * mapper treats the root tag: a missing tag throws, a tag for another layout is rejected, and a
 * layout id with no binding gives null.
 */
package best.ender.craft.school.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import best.ender.craft.school.mod.databinding.BillactivityLayoutBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void billactivityLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.billactivity_layout, null, false) instanceof BillactivityLayoutBindingImpl);
    }

    @Test
    public void tagsAreCheckedAndUnknownLayoutsSkipped() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A new View has no tag, which the mapper reports with this exact message.
        RuntimeException noTag = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.billactivity_layout));
        assertEquals("view must have a tag", noTag.getMessage());

        // The tag names like_single_item, so it conflicts with the billactivity_layout id but fits
        // the like_single_item id, for which this mapper returns null.
        view.setTag("layout/like_single_item_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.billactivity_layout));
        assertNull(mapper.getDataBinder(null, view, R.layout.like_single_item));
    }
}
