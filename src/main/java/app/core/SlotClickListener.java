package app.core;

import android.view.View;

import com.taldanex.emulator.SplitScreenActivity;

/**
 * Click listener that forwards a click for a slot item to the split screen activity.
 * The action depends on the type given at construction.
 */
public final class SlotClickListener
  implements View.OnClickListener
{
   public final SplitScreenActivity.SlotAdapter parentAdapter;
   
   public final SplitScreenActivity.SlotState dataItem;
   
   /**
   * Selects the action: 0 picks a MIDlet for the slot, 1 opens its proxy chooser,
   * any other value plays the slot zoomed.
   */
   public final int type;
   
   public SlotClickListener(SplitScreenActivity.SlotAdapter adapter, SplitScreenActivity.SlotState item, int type)
   {
      this.type = type;
      this.parentAdapter = adapter;
      this.dataItem = item;
   }
   
   @Override
   public void onClick(View view)
   {
      switch (this.type)
      {
         case 0:
            SplitScreenActivity.SlotAdapter adapter = this.parentAdapter;
            SplitScreenActivity.SlotState item = this.dataItem;
            adapter.outer.launchSlot(item);
            return;
         case 1:
            adapter = this.parentAdapter;
            item = this.dataItem;
            adapter.outer.showProxyDialog(item);
            return;
      }
      SplitScreenActivity.SlotAdapter parentAdapter = this.parentAdapter;
      SplitScreenActivity.SlotState item = this.dataItem;
      parentAdapter.outer.showSlot(item);
   }
}
