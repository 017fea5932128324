/*
 * Background task that builds the list of quick-tool entries for a ToolFragment. It copies the
 * tags in QuickToolTags.a and creates one mt2 per tag. Each mt2 holds the fragment's edge model
 * value, the tag's position and the tag itself. A label and an icon matched to the tag are then
 * taken from the app resources. The returned list keeps the tags' order.
 */
package com.google.android.gms.dynamic;

import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class bu2  implements Callable {
  public final ToolFragment l;

  public bu2(ToolFragment fragment) {
    l = fragment;
  }

  @Override
  public final Object call() {
    ToolFragment fragment = l;
    // Copying fixes the size and order of the tags for this pass, even if QuickToolTags.a changes
    // during the loop.
    ArrayList<String> tags = new ArrayList<>(QuickToolTags.a);
    ArrayList<mt2> items = new ArrayList<>();

    for (int i = 0; i < tags.size(); i++) {
      mt2 item = new mt2();
      // Each item stores the fragment's edge model value and its own index. The first tag gets
      // position 0, the second gets 1, and so on.
      item.m = fragment.edgeModel.l;
      item.l = i;
      item.p = tags.get(i);
      // The string switch matches tags with equals. A tag not listed here leaves o and r
      // unassigned, but the item is still added, so the output has exactly one entry per tag.
      switch (tags.get(i)) {
        case "TAG_BUTTON_BACK": {
          // Labels come from the fragment's getString, while icons come from
          // fragment.context.getDrawable(int), which needs API level 21 or later.
          item.o = fragment.getString(R.string.soft_key_back);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_back);
          break;
        }
        case "TAG_BUTTON_HOME": {
          item.o = fragment.getString(R.string.soft_key_home);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_home);
          break;
        }
        case "TAG_BUTTON_RECENT": {
          item.o = fragment.getString(R.string.soft_key_recent);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_recent);
          break;
        }
        case "TAG_BUTTON_DATA": {
          item.o = fragment.getString(R.string.soft_key_data);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_data);
          break;
        }
        case "TAG_BUTTON_WIFI": {
          item.o = fragment.getString(R.string.soft_key_wifi);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_wifi);
          break;
        }
        case "TAG_BUTTON_AIRPLANE": {
          item.o = fragment.getString(R.string.soft_key_air_plane);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_airplanemode);
          break;
        }
        case "TAG_BUTTON_BLUETOOTH": {
          item.o = fragment.getString(R.string.soft_key_bluetooth);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_bluetooth);
          break;
        }
        case "TAG_BUTTON_LOCATION": {
          item.o = fragment.getString(R.string.soft_key_location);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_location);
          break;
        }
        case "TAG_BUTTON_FLASH": {
          item.o = fragment.getString(R.string.soft_key_flash);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_flash);
          break;
        }
        case "TAG_BUTTON_AUTO_ROTATE": {
          item.o = fragment.getString(R.string.soft_key_auto_rotate);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_rotate);
          break;
        }
        case "TAG_BUTTON_QUICK_SETTING": {
          item.o = fragment.getString(R.string.soft_key_settings);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_settings);
          break;
        }
        case "TAG_BUTTON_NOTIFICATION": {
          item.o = fragment.getString(R.string.soft_key_notification);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_notification);
          break;
        }
        case "TAG_BUTTON_SILENT": {
          item.o = fragment.getString(R.string.soft_key_silent);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_silent);
          break;
        }
        case "TAG_BUTTON_AUTO_BRIGHTNESS": {
          item.o = fragment.getString(R.string.soft_key_auto_brightness);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_auto_brightness);
          break;
        }
        case "TAG_BUTTON_LAST_APP": {
          item.o = fragment.getString(R.string.soft_key_lastapp);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_last_app);
          break;
        }
        case "TAG_BUTTON_SPLIT_SCREEN": {
          item.o = fragment.getString(R.string.soft_key_split);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_split);
          break;
        }
        case "TAG_BUTTON_SCREENSHOT": {
          item.o = fragment.getString(R.string.soft_key_screenshot);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_screenshot);
          break;
        }
        case "TAG_BUTTON_POWER": {
          item.o = fragment.getString(R.string.soft_key_power);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_power);
          break;
        }
        case "TAG_BUTTON_LOCK": {
          item.o = fragment.getString(R.string.soft_key_lock);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_lock);
          break;
        }
        case "TAG_BUTTON_ASSISTANT": {
          item.o = fragment.getString(R.string.soft_key_assistant);
          item.r = fragment.context.getDrawable(R.drawable.ic_soft_assistant);
          break;
        }
      }
      items.add(item);
    }
    // Returns an ArrayList of mt2. Because Callable is used raw, callers see it as an Object and
    // must cast it.
    return items;
  }
}
