/*
 * Keeps the current selection in curRange and places the selectionBox view over it using bounds
 * from a SelectionResolver. The box's LayerDrawable background holds handle and content layers
 * that are shown or hidden through their alpha. showContextMenu2 rebuilds a bottom menu of clear
 * and join actions from the range's shape, and MenuAdapter sends clicks to MenuActionsNew
 * listeners. The empty constructor sets nothing, so every field a method uses must be assigned
 * before it runs.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.sheet.android.ocr.contextmenu.ContextMenu;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {
    public static final String TAG = "SelectionManager";
    View selectionBox;
    /**
     * Read by SelectionManager$1 and SelectionManager$2 to shape the merge dialog, find merged
     * ranges and compute the setZoom value.
     */
    Range curRange;
    TextLayoutManager manager;
    View.OnClickListener mergeClickListener;
    View.OnClickListener unmergeClickListener;
    /**
     * Handle size: layoutSelectionBox adds it to the box size and shifts the box by half of it.
     */
    int diameter;
    RecyclerView bottomBarMenu;
    MenuAdapter menuAdapter;
    MenuActionsNew menuActions;
    View menuContainer;
    View fxbarContainer;
    SelectionResolver resolver;
    View.OnClickListener delOptionClickListener;
    SheetViewActivity activity;
    View clearContextMenu;
    ContextMenu contextMenu;
    View bottomSheetContent;
    BottomSheetDialog deleteOptionsDialog;
    BottomSheetDialog mergeOptionsDialog;
    View mergeDialogLayout;
    /**
     * Last bounds applied by updateSelectionBox; selectRange does not update them.
     */
    int defWidth;
    int defHeight;
    float defX;
    float defY;
    /**
     * Background for enabled menu rows; disabled rows get 0, which clears the background.
     */
    int rippleResId;


    /**
     * One bottom-menu entry: iconId and title are resource ids, and id equals the entry's fixed
     * index in the items array.
     */
    public class MenuItem {
        int iconId;
        int title;
        boolean enabled;
        int id;

        public MenuItem(int iconId, int title, boolean enabled, int id) {
            this.iconId = iconId;
            this.title = title;
            this.enabled = enabled;
            this.id = id;
        }
    }

    public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Display order rebuilt by showContextMenu2: enabled items first, then disabled ones, each
         * group in items order.
         */
        List<MenuItem> ordered = new ArrayList<>();

        /**
         * Index positions matter because showContextMenu2 sets indices 1-4 from the range shape
         * and overwrites these initial flags, while clear at index 0 stays enabled.
         */
        MenuItem[] items = {
                new MenuItem(
                        R.drawable.ocr_ic_delete_outline, R.string.clear, true, 0),
                new MenuItem(
                        R.drawable.ocr_ic_join_left, R.string.join_left, false, 1),
                new MenuItem(
                        R.drawable.ocr_ic_join_right, R.string.join_right, true, 2),
                new MenuItem(
                        R.drawable.ocr_ic_join_above, R.string.join_above, true, 3),
                new MenuItem(
                        R.drawable.ocr_ic_join_below, R.string.join_below, true, 4)
        };

        public class MenuItemHolder extends RecyclerView.ViewHolder {

            ImageView icon;
            TextView title;

            public MenuItemHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.menu_option_icon);
                title = itemView.findViewById(R.id.menu_option_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skips clicks with no adapter position (NO_POSITION is -1) or beyond
                        // ordered; a disabled item does nothing, not even hiding the menu.
                        if(getAdapterPosition() >= 0 && getAdapterPosition() < ordered.size() && ordered.get(getAdapterPosition()).enabled){
                            String optionName = ((TextView)view.findViewById(R.id.menu_option_title)).getText().toString();

                            // The action is picked by matching the row's shown title against the
                            // string resources, ignoring case, not by item id, so the titles must
                            // stay distinct.
                            if(view.getContext().getString(R.string.join_left).equalsIgnoreCase(optionName)){
                                menuActions.getJoinLeft().onClick(view);
                            } else if(view.getContext().getString(R.string.join_right).equalsIgnoreCase(optionName)){
                                menuActions.getJoinRight().onClick(view);
                            } else if(view.getContext().getString(R.string.join_above).equalsIgnoreCase(optionName)){
                                menuActions.getJoinTop().onClick(view);
                            } else if(view.getContext().getString(R.string.join_below).equalsIgnoreCase(optionName)){
                                menuActions.getJoinBottom().onClick(view);
                            } else if(view.getContext().getString(R.string.clear).equalsIgnoreCase(optionName)){
                                menuActions.getClearTextOnClick().onClick(view);
                            }
                            // Every enabled item closes the menu after its action, even if no
                            // title matched.
                            hideContextMenu();
                        }
                    }
                });
            }
        }

        public MenuAdapter() {
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuItemHolder item = (MenuItemHolder) holder;
            item.icon.setImageResource(ordered.get(position).iconId);
            item.title.setText(ordered.get(position).title);
            // Disabled rows are dimmed to 38% opacity and lose the ripple background.
            item.icon.setAlpha(ordered.get(position).enabled ? 1.0f : 0.38f);
            item.title.setEnabled(ordered.get(position).enabled);
            holder.itemView.setBackgroundResource(ordered.get(position).enabled ? rippleResId : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_menu_list_item, parent, false));
        }
    }

    /**
     * Overwrites curRange in place, so any holder of that same Range object sees the new bounds;
     * the bounds come from the resolver reached through manager.selectionManager.
     */
    public void selectRange(int stRow, int stCol, int enRow, int enCol){
        curRange.stRow = stRow;
        curRange.enRow = enRow;
        curRange.stCol = stCol;
        curRange.enCol = enCol;
        float[] bounds = manager.selectionManager.resolver.getRangeBounds(curRange);
        layoutSelectionBox(bounds[0], bounds[1], (int) bounds[2], (int) bounds[3]);
        selectionBox.requestLayout();
    }

    /**
     * Hides the clearContextMenu and menuContainer views; the merge and delete click handlers and
     * every enabled menu click call it.
     */
    public void hideContextMenu() {
        clearContextMenu.setVisibility(View.GONE);
        menuContainer.setVisibility(View.GONE);
    }

    /**
     * Makes all six handle layers transparent and leaves the content layer to setContentVisible.
     */
    public void hideHandles(){
        LayerDrawable background = ((LayerDrawable) selectionBox.getBackground());
        background.findDrawableByLayerId(R.id.left_top).setAlpha(0);
        background.findDrawableByLayerId(R.id.right_bottom).setAlpha(0);
        background.findDrawableByLayerId(R.id.top_mid).setAlpha(0);
        background.findDrawableByLayerId(R.id.bottom_mid).setAlpha(0);
        background.findDrawableByLayerId(R.id.left_mid).setAlpha(0);
        background.findDrawableByLayerId(R.id.right_mid).setAlpha(0);
        selectionBox.requestLayout();
    }

    public void updateSelectionBox() {
        float[] bounds = resolver.getRangeBounds(curRange);
        // Layout is skipped when any bound is zero, so a range whose box starts at x 0 or y 0
        // leaves the box and the cached defaults unchanged.
        if (bounds[0] != 0 && bounds[1] != 0 && bounds[2] != 0 && bounds[3] != 0) {
            defWidth = (int) bounds[2];
            defHeight = (int) bounds[3];
            defX = bounds[0];
            defY = bounds[1];
            layoutSelectionBox(bounds[0], bounds[1], (int) bounds[2], (int) bounds[3]);

            selectionBox.requestLayout();
        }
    }


    /**
     * With x 100, y 40, width 200, height 80 and diameter 20, the box moves to (90, 30) with size
     * 220 × 100; only the layout params change here, and callers request layout afterward.
     */
    public void layoutSelectionBox(float x, float y, int width, int height) {
        // Grow the box by the handle diameter so the handles sit around the range edges.
        selectionBox.setX(x -  (diameter / 2f));
        selectionBox.setY(y -  (diameter / 2f));
        selectionBox.getLayoutParams().width = width + diameter;
        selectionBox.getLayoutParams().height = height + diameter;
    }


    public void showContextMenu2(boolean mergeEnabled, boolean unmergeEnabled) {


        Log.d(TAG, "showContextMenu() called with: mergeEnabled = [" + mergeEnabled + "], unmergeEnabled = [" + unmergeEnabled + "], deleteEnabled = [" + true + "]");
        menuContainer.setVisibility(View.VISIBLE);
        // A single column disables join left and right, and a single row disables join above and
        // below; a 3×1 range orders the menu as clear, join above, join below, then the disabled
        // join left and join right.
        if (curRange.columnCount() == 1) {
            menuAdapter.items[1].enabled = false;
            menuAdapter.items[2].enabled = false;
        } else {
            menuAdapter.items[1].enabled = true;
            menuAdapter.items[2].enabled = true;
        }

        if (curRange.rowCount() == 1) {
            menuAdapter.items[3].enabled = false;
            menuAdapter.items[4].enabled = false;
        } else {
            menuAdapter.items[3].enabled = true;
            menuAdapter.items[4].enabled = true;
        }

        menuAdapter.ordered.clear();
        for (int i=0; i<menuAdapter.items.length; i++) {
            if (menuAdapter.items[i].enabled) {
                menuAdapter.ordered.add(menuAdapter.items[i]);
            }
        }
        for (int i=0; i<menuAdapter.items.length; i++) {
            if (!menuAdapter.items[i].enabled) {
                menuAdapter.ordered.add(menuAdapter.items[i]);
            }
        }
        // Returns to the first row so the enabled items, which lead the list, are in view after
        // the rebuild.
        bottomBarMenu.scrollToPosition(0);
        menuAdapter.notifyDataSetChanged();
    }

    public void setContentVisible(boolean visible){

        if(visible){
            // When visible, the content layer shows only for multi-cell ranges; a single cell, or
            // visible set to false, keeps it transparent.
            if(curRange.isSingleCell()){
                ((LayerDrawable)selectionBox.getBackground()).findDrawableByLayerId(R.id.content).setAlpha(0);
            }else {
                ((LayerDrawable) selectionBox.getBackground()).findDrawableByLayerId(R.id.content).setAlpha(255);
            }
        }else{
            ((LayerDrawable)selectionBox.getBackground()).findDrawableByLayerId(R.id.content).setAlpha(0);
        }

    }
    public SelectionManager(){

    }







}
