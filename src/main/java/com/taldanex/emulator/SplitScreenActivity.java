package com.taldanex.emulator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taldanex.emulator.applist.AppItem;
import com.taldanex.emulator.appsdb.AppRepository;
import com.taldanex.emulator.config.ProfileModel;
import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;
import com.obf.Decrypter;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.overlay.OverlayView;
import javax.microedition.lcdui.pointer.FixedKeyboard;
import javax.microedition.lcdui.pointer.VirtualKeyboard;
import javax.microedition.shell.ForegroundService;
import javax.microedition.shell.J2meContext;
import javax.microedition.util.ContextHolder;

import app.core.ActionClickListener;
import app.core.AlertDialogBuilder;
import app.core.AppPaths;
import app.core.CommandClickListener;
import app.core.ConsumerObserver;
import app.core.ContextUiRunnable;
import app.core.DelegatingObserver;
import app.core.DismissListener;
import app.core.ErrorUtils;
import app.core.ExitListener;
import app.core.ExitRunnable;
import app.core.Host;
import app.core.IgnoreErrorConsumer;
import app.core.LaunchAfterLoadConsumer;
import app.core.LogBuffer;
import app.core.MainThreadScheduler;
import app.core.OverlayTouchListener;
import app.core.OverlayUpdateRunnable;
import app.core.PopupMenuWrapper;
import app.core.ProfileLoader;
import app.core.ProxyChoiceListener;
import app.core.ProxyManager;
import app.core.ProxyNeutralListener;
import app.core.ReactiveSource;
import app.core.ServiceHolders;
import app.core.SlotClickListener;
import app.core.SlotLaunchRunnable;
import app.core.SplitScreenButtonListener;
import app.core.SplitScreenClickListener;
import app.core.SplitScreenConsumer;
import app.core.SplitScreenRunnable;
import app.core.UiTask;

public class SplitScreenActivity extends Host implements J2meContext.UiHandler {
    public static volatile boolean isRunning = false;
    public static volatile boolean isInBackground = false;
    public static volatile boolean isSleeping = false; // true when showing wake screen
    public static SplitScreenActivity activeInstance = null;
    public View sleepOverlay;

    public static final class SlotState {
        public AppItem appItem;
        public J2meContext context;
        public FrameLayout container;
        public int slotId;
        public ProxyModel proxy;
        public boolean proxyDisabled;
        public View slotView; // Canonical MIDlet view holder for this slot

        public SlotState(int slotId) { this.slotId = slotId; }
    }

    public View gridContainer;
    public View zoomContainer;

    public TextView zoomTitle;
    public FrameLayout zoomGameArea;

    public RecyclerView slotList;
    public TextView emptyView;

    public SlotAdapter slotAdapter;

    public final ArrayList<SlotState> slots = new ArrayList<>();

    public AppRepository appRepository;

    public SlotState activeSlot = null;
    public J2meContext activeContext = null;
    public OverlayView overlayView;
    public VirtualKeyboard keyboard;

    public List<AppItem> appItems = null;
    public boolean loading;

    // Bottom bar
    public LinearLayout bottomBar;
    public Button cancelButton;
    public Button okButton;
    public Button vkButton;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (activeContext != null) {
             Displayable d = (activeContext.getDisplay() != null) ? activeContext.getDisplay().getCurrent() : null;
             if (d instanceof Canvas) {
                 View target = ((Canvas)d).getInnerView();
                 if (target != null && target.dispatchKeyEvent(event)) {
                     return true;
                 }
             }
        }
        return super.dispatchKeyEvent(event);
    }

    public void updateForegroundService() {
        boolean hasRunning = false;
        for (SlotState s : slots) {
            if (s.context != null && s.context.getMidletThread() != null) {
                hasRunning = true;
                break;
            }
        }
        if (hasRunning) {
            try {
                Intent svc = new Intent(this, ForegroundService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, svc);
                } else {
                    startService(svc);
                }
            } catch (Exception e) { e.printStackTrace(); }
        } else {
            try { stopService(new Intent(this, ForegroundService.class)); } catch (Exception ignored) {}
        }
    }

    public int nextSlotId() {
        int id = 1;
        while (true) {
            boolean exists = false;
            for (SlotState s : slots) { if (s.slotId == id) { exists = true; break; } }
            if (!exists) return id;
            id++;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        if (intent == null) return;
        String key = Decrypter.decrypt("");
        if (intent.hasExtra(key)) {
            String appName = intent.getStringExtra(key);
            for (SlotState slot : slots) {
                if (slot.context != null && appName.equals(slot.context.getName())) {
                    intent.removeExtra(key);
                    showSlot(slot);
                    break;
                }
            }
        }
    }

    public void closeAllSlots() {
        for (SlotState slot : slots) {
            if (slot.context != null) {
                if (slot.context.getMidletThread() != null) slot.context.getMidletThread().quitAndDestroy();
                slot.context.release();
            }
        }
        Image.clearCache();
        Font.clearCache();
        System.gc();
        try { 
            stopService(new Intent(this, ForegroundService.class));
            stopService(new Intent(this, FloatingBubbleService.class));
        } catch (Exception ignored) {}
        finishAffinity();
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(ExitRunnable.INSTANCE, 200);
    }

    public void removeSlot(int index) {
        if (index < 0 || index >= slots.size()) return;
        SlotState slot = slots.get(index);
        if (slot == activeSlot) {
            exitZoom();
        }
        if (slot.context != null) {
            if (slot.context.getMidletThread() != null) slot.context.getMidletThread().quitAndDestroy();
            slot.context.release();
        }
        if (activeContext == slot.context) activeContext = null;
        slot.context = null;
        slot.appItem = null;
        slot.slotView = null;
        if (slot.container != null) slot.container.removeAllViews();
        Image.clearCache();
        Font.clearCache();
        System.gc();
        slots.remove(index);
        slotAdapter.notifyItemRemoved(index);
        int remaining = slots.size() - index;
        if (remaining > 0) slotAdapter.notifyItemRangeChanged(index, remaining);
        saveSlotCount();
        updateEmptyView();
        updateForegroundService();
    }


    public void saveSlotCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putInt(Decrypter.decrypt(""), slots.size()).apply();
    }

    @SuppressLint("CheckResult")
    public void launchSlot(SlotState slot) {
        if (loading) return;
        loading = true;
        SlotLaunchRunnable doLaunch = new SlotLaunchRunnable(this, slot, 0);
        if (appItems != null && !appItems.isEmpty()) {
            doLaunch.run();
            return;
        }
        ReactiveSource source = appRepository.getAll()
            .subscribeOn(ServiceHolders.cachedScheduler)
            .observeOn(MainThreadScheduler.get());
        ConsumerObserver observer = new ConsumerObserver<>(
            new LaunchAfterLoadConsumer(this, doLaunch),
            new SplitScreenConsumer(this, 2));
        try {
            source.subscribeActual(new DelegatingObserver<>(observer, 0L));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Non-fatal subscription failures are rethrown wrapped in a NullPointerException
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException(Decrypter.decrypt(""));
            npe.initCause(e);
            throw npe;
        }
    }

    public void updateEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(slots.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activeInstance = this;
        isRunning = true;
        setTheme(R.style.Theme_HeroEmulator_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_screen);

        // Load app items
        appRepository = new AppRepository(getApplication(), false);
        ContextHolder.setCurrentActivity(this);
        ReactiveSource source = appRepository.getAll()
            .subscribeOn(ServiceHolders.cachedScheduler)
            .observeOn(MainThreadScheduler.get());
        ConsumerObserver observer = new ConsumerObserver<>(
            new SplitScreenConsumer(this, 0),
            IgnoreErrorConsumer.INSTANCE);
        try {
            source.subscribeActual(new DelegatingObserver<>(observer, 0L));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Non-fatal subscription failures are rethrown wrapped in a NullPointerException
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException(Decrypter.decrypt(""));
            npe.initCause(e);
            throw npe;
        }

        // Views
        gridContainer = findViewById(R.id.layout_grid_container);
        zoomContainer = findViewById(R.id.layout_zoom_container);

        // Toolbar buttons
        ImageView btnAddTab = (ImageView) findViewById(R.id.btn_add_tab_toolbar);
        if (btnAddTab != null) btnAddTab.setOnClickListener(new SplitScreenButtonListener(this, 0));
        ImageView btnMenu = (ImageView) findViewById(R.id.btn_menu_split);
        if (btnMenu != null) btnMenu.setOnClickListener(new SplitScreenClickListener(this, 0));

        slotList = (RecyclerView) findViewById(R.id.recycler_slots);
        slotList.setLayoutManager(new GridLayoutManager(this, 2));
        slotList.setItemViewCacheSize(20);
        slotList.setHasFixedSize(true);
        RecyclerView.ItemAnimator anim = slotList.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) ((SimpleItemAnimator)anim).setSupportsChangeAnimations(false);
        slotAdapter = new SlotAdapter();
        slotList.setAdapter(slotAdapter);
        sleepOverlay = findViewById(R.id.layout_sleep_overlay);
        View btnWake = findViewById(R.id.btn_wake_game);
        if (btnWake != null) btnWake.setOnClickListener(new SplitScreenButtonListener(this, 1));
        emptyView = (TextView) findViewById(R.id.tv_empty_slots);

        zoomTitle = (TextView) findViewById(R.id.tv_zoom_title);
        zoomGameArea = (FrameLayout) findViewById(R.id.zoom_game_area);

        // Back button in zoom mode
        ImageView btnZoomBack = (ImageView) findViewById(R.id.btn_zoom_back);
        btnZoomBack.setOnClickListener(new SplitScreenClickListener(this, 1));

        overlayView = (OverlayView) findViewById(R.id.vOverlay);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        vkButton = (Button) findViewById(R.id.btn_vk);
        vkButton.setOnClickListener(new SplitScreenButtonListener(this, 2));

        // Initial guideline setup
        updateGuidelines(getResources().getConfiguration().orientation);

        // VirtualKeyboard
        SharedPreferences sap = PreferenceManager.getDefaultSharedPreferences(this);
        String lastSetup = sap.getString(Decrypter.decrypt(""), null);
        ProfileModel psetup = (lastSetup != null) ? ProfileLoader.load(new File(AppPaths.profilesDir, lastSetup)) : null;
        if (psetup == null) psetup = new ProfileModel(new File(AppPaths.profilesDir, Decrypter.decrypt("")));
        int vkType = psetup.vkType;
        if (vkType == 0) keyboard = new VirtualKeyboard();
        else if (vkType == 1) keyboard = new FixedKeyboard(0);
        else keyboard = new FixedKeyboard(1);
        keyboard.setHideDelay(psetup.vkHideDelay);
        keyboard.setHasHapticFeedback(psetup.vkFeedback);
        keyboard.setButtonShape(psetup.vkButtonShape);
        keyboard.setForceOpacity(psetup.vkForceOpacity);
        int alphaMask = psetup.vkAlpha << 24;
        keyboard.setColor(0, alphaMask | psetup.vkBgColor);
        keyboard.setColor(1, alphaMask | psetup.vkFgColor);
        keyboard.setColor(2, alphaMask | psetup.vkBgColorSelected);
        keyboard.setColor(3, alphaMask | psetup.vkFgColorSelected);
        keyboard.setColor(4, alphaMask | psetup.vkOutlineColor);
        File kbLayoutFile = new File(psetup.dir, Decrypter.decrypt(""));
        if (kbLayoutFile.exists()) {
            try (DataInputStream dis = new DataInputStream(new FileInputStream(kbLayoutFile))) {
                keyboard.readLayout(dis);
            } catch (IOException e) { e.printStackTrace(); }
        }
        keyboard.setView(overlayView);
        overlayView.addLayer(keyboard);
        overlayView.setVisibility(false);
        overlayView.setOnTouchListener(new OverlayTouchListener(this));

        // Restore state
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int count = prefs.getInt(Decrypter.decrypt(""), 2);
        if (count < 0) count = 0;
        slots.clear();
        for (int i = 0; i < count; i++) slots.add(new SlotState(nextSlotId()));
        slotAdapter.notifyDataSetChanged();
        updateEmptyView();
        handleIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        isInBackground = false;
        if (popupMenu != null) {
            try { popupMenu.dismiss(); } catch (Exception ignored) {}
            popupMenu = null;
        }
        // Stop floating bubble
        if (FloatingBubbleService.instance != null) {
            try { stopService(new Intent(this, FloatingBubbleService.class)); } catch (Exception ignored) {}
        }

        // Resume active MIDlet rendering
        ContextHolder.setCurrentActivity(this);
        if (activeContext != null) activeContext.register();
        handleIntent(getIntent());
        updateForegroundService();
    }

    @Override
    public void onPause() {
        if (popupMenu != null) {
            try { popupMenu.dismiss(); } catch (Exception ignored) {}
            popupMenu = null;
        }
        isInBackground = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        isInBackground = true;
        super.onStop();
        saveSlotCount();
    }

    @Override
    public void onDestroy() {
        if (activeInstance == this) activeInstance = null;
        isRunning = false;
        isInBackground = false;
        isSleeping = false;
        saveSlotCount();
        for (SlotState slot : slots) {
            if (slot.context != null) {
                if (slot.context.getMidletThread() != null) slot.context.getMidletThread().quitAndDestroy();
                slot.context.release();
            }
        }
        Image.clearCache();
        Font.clearCache();
        System.gc();
        try { stopService(new Intent(this, ForegroundService.class)); } catch (Exception ignored) {}
        super.onDestroy();
    }

    public void toggleSleep() {
        if (sleepOverlay == null) return;
        isSleeping = !isSleeping;
        if (isSleeping) {
            sleepOverlay.setVisibility(View.VISIBLE);
            if (slotList != null) slotList.setVisibility(View.GONE);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            boolean cleanMemory = sp.getBoolean(Decrypter.decrypt(""), false);
            if (cleanMemory) {
                Image.trimCache(0.5f);
                Font.clearCache();
                LogBuffer.clear();
                System.gc();
            }
            Toast.makeText(this, R.string.auto_sleep_active, Toast.LENGTH_SHORT).show();
        } else {
            if (slotList != null) slotList.setVisibility(View.VISIBLE);
            sleepOverlay.setVisibility(View.GONE);
            slotAdapter.notifyDataSetChanged();
            for (SlotState slot : slots) {
                if (slot.context != null && slot.context.getDisplay() != null) {
                    Displayable d = slot.context.getDisplay().getCurrent();
                    if (d instanceof Canvas) ((Canvas) d).repaint();
                }
            }
        }
    }

    @Override
    public void onMidletExit(J2meContext context) {
        runOnUiThread(new UiTask(this, context, 3));
    }

    @Override
    public void showError(String error) {
        runOnUiThread(new UiTask(this, error, 2));
    }

    @Override
    public void onDisplayableChanged(Displayable d) {
        J2meContext senderContext = J2meContext.current();
        runOnUiThread(new ContextUiRunnable(this, senderContext, d, 1));
    }

    public void showSlot(SlotState slot) {
        if (slot.context == null) {
            Toast.makeText(this, R.string.add_tab, Toast.LENGTH_SHORT).show();
            launchSlot(slot);
            return;
        }
        activeSlot = slot;
        activeContext = slot.context;
        activeContext.register();

        // Update zoom header info
        if (slot.appItem != null) {
            zoomTitle.setText(slot.appItem.getTitle());
        } else {
            zoomTitle.setText(R.string.split_screen_title);
        }

        // Re-attach global slotView
        if (slot.slotView != null) {
            if (slot.slotView.getParent() != null) {
                ((ViewGroup)slot.slotView.getParent()).removeView(slot.slotView);
            }
            zoomGameArea.removeAllViews();
            zoomGameArea.addView(slot.slotView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            
            Displayable d = (activeContext.getDisplay() != null) ? activeContext.getDisplay().getCurrent() : null;
            if (d instanceof Canvas) {
                Canvas canvas = (Canvas) d;
                canvas.setOverlayView(overlayView);
                canvas.setOverlay(null);
                keyboard.setTarget(canvas);
                keyboard.show();
                overlayView.setVisibility(true);
            } else {
                keyboard.setTarget(null);
                overlayView.setVisibility(false);
            }
            slot.slotView.requestFocus();
        }

        gridContainer.setVisibility(View.GONE);
        zoomContainer.setVisibility(View.VISIBLE);
        overlayView.post(new OverlayUpdateRunnable(this, 0));
    }

    public void exitZoom() {
        if (activeSlot == null) return;
        if (activeSlot.slotView != null) {
            if (activeSlot.slotView.getParent() != null) {
                ((ViewGroup)activeSlot.slotView.getParent()).removeView(activeSlot.slotView);
            }
            Displayable d = (activeSlot.context != null && activeSlot.context.getDisplay() != null) ? activeSlot.context.getDisplay().getCurrent() : null;
            if (d instanceof Canvas) {
                ((Canvas) d).setOverlayView(null);
            }
        }
        
        activeSlot = null;
        activeContext = null;
        keyboard.setTarget(null);
        overlayView.setVisibility(false);
        zoomContainer.setVisibility(View.GONE);
        gridContainer.setVisibility(View.VISIBLE);
        slotAdapter.notifyDataSetChanged(); // Force rebind to re-attach views
    }

    public void updateGuidelines(int orientation) {
        Guideline gTop = (Guideline) findViewById(R.id.guide_h_game_end);
        Guideline gStart = (Guideline) findViewById(R.id.guide_v_game_start);
        Guideline gEnd = (Guideline) findViewById(R.id.guide_v_game_end);
        if (gTop == null || gStart == null || gEnd == null) return;

        ConstraintLayout.LayoutParams pTop = (ConstraintLayout.LayoutParams) gTop.getLayoutParams();
        ConstraintLayout.LayoutParams pStart = (ConstraintLayout.LayoutParams) gStart.getLayoutParams();
        ConstraintLayout.LayoutParams pEnd = (ConstraintLayout.LayoutParams) gEnd.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pTop.guidePercent = 1.0f;
            pStart.guidePercent = 0.25f;
            pEnd.guidePercent = 0.75f;
        } else {
            pTop.guidePercent = 0.65f;
            pStart.guidePercent = 0.01f;
            pEnd.guidePercent = 0.99f;
        }
        gTop.setLayoutParams(pTop);
        gStart.setLayoutParams(pStart);
        gEnd.setLayoutParams(pEnd);
    }

    public void updateKeyboardBounds() {
        if (keyboard == null || overlayView == null || overlayView.getWidth() <= 0 || zoomGameArea == null) return;
        Rect gameRect = new Rect();
        zoomGameArea.getGlobalVisibleRect(gameRect);
        Rect overlayRect = new Rect();
        overlayView.getGlobalVisibleRect(overlayRect);
        int totalH = overlayView.getHeight();
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            totalH -= bottomBar.getHeight();
        }
        RectF screen = new RectF(0, 0, overlayView.getWidth(), totalH);
        RectF game = new RectF(gameRect.left - overlayRect.left, gameRect.top - overlayRect.top, gameRect.right - overlayRect.left, gameRect.bottom - overlayRect.top);
        keyboard.resize(screen, game);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ContextHolder.setCurrentActivity(this);
            if (activeContext != null) activeContext.register();
            updateKeyboardBounds();
            updateBottomBar();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGuidelines(newConfig.orientation);
        updateKeyboardBounds();
    }

    public PopupMenuWrapper popupMenu;

    public final class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotViewHolder> {
        public final SplitScreenActivity outer = SplitScreenActivity.this;

        @Override
        public int getItemCount() { return slots.size(); }

        @Override
        public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_game_slot, parent, false);
            return new SlotViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SlotViewHolder holder, int position) {
            SlotState slot = slots.get(position);
            slot.container = holder.gameContainer;
            if (slot.appItem != null) {
                holder.titleView.setText(slot.appItem.getTitle());
            } else {
                holder.titleView.setText(getString(R.string.add_tab) + Decrypter.decrypt("") + slot.slotId);
            }
            if (holder.proxyIcon != null) {
                if (slot.proxy != null) {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                } else if (slot.proxyDisabled) {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                } else {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                }
            }

            // Re-attach global slotView if exists
            if (slot.slotView != null && slot != activeSlot) {
                if (slot.slotView.getParent() != holder.gameContainer) {
                    if (slot.slotView.getParent() != null) {
                        ((ViewGroup)slot.slotView.getParent()).removeView(slot.slotView);
                    }
                    holder.gameContainer.removeAllViews();
                    holder.gameContainer.addView(slot.slotView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                holder.emptyGameView.setVisibility(View.GONE);
            } else {
                if (holder.emptyGameView.getParent() != holder.gameContainer) {
                    if (holder.emptyGameView.getParent() != null) {
                        ((ViewGroup)holder.emptyGameView.getParent()).removeView(holder.emptyGameView);
                    }
                    holder.gameContainer.removeAllViews();
                    holder.gameContainer.addView(holder.emptyGameView);
                }
                holder.emptyGameView.setVisibility(View.VISIBLE);
            }

            SlotClickListener l = new SlotClickListener(this, slot, 0);
            holder.addGameButton.setOnClickListener(l);
            holder.emptyGameView.setOnClickListener(l);

            holder.removeButton.setOnClickListener(new ActionClickListener(this, holder, 1));
            holder.proxyButton.setOnClickListener(new SlotClickListener(this, slot, 1));

            if (slot.context != null) {
                holder.stopButton.setVisibility(View.VISIBLE);
                holder.stopButton.setOnClickListener(new ActionClickListener(this, slot, 2));
            } else {
                holder.stopButton.setVisibility(View.GONE);
            }

            holder.playButton.setOnClickListener(new SlotClickListener(this, slot, 2));
        }

        @Override
        public void onBindViewHolder(SlotViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty() || !payloads.contains(Decrypter.decrypt(""))) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            SlotState slot = slots.get(position);
            if (holder.proxyIcon != null) {
                if (slot.proxy != null) {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                } else if (slot.proxyDisabled) {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                } else {
                    holder.proxyIcon.setColorFilter(android.graphics.Color.parseColor(Decrypter.decrypt("")));
                }
            }
        }

    public final class SlotViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView titleView;
        public android.widget.ImageView removeButton;
        public android.widget.FrameLayout gameContainer;
        public android.view.View emptyGameView;
        public android.widget.ImageView addGameButton;
        public android.view.View proxyButton;
        public android.widget.ImageView proxyIcon;
        public android.view.View stopButton;
        public android.view.View playButton;

        public SlotViewHolder(View v) {
            super(v);
            titleView = (android.widget.TextView) v.findViewById(R.id.tv_slot_title);
            removeButton = (android.widget.ImageView) v.findViewById(R.id.btn_remove_slot);
            gameContainer = (android.widget.FrameLayout) v.findViewById(R.id.game_container);
            emptyGameView = v.findViewById(R.id.layout_empty_game);
            addGameButton = (android.widget.ImageView) v.findViewById(R.id.btn_add_game);
            proxyButton = v.findViewById(R.id.btn_proxy);
            proxyIcon = (android.widget.ImageView) v.findViewById(R.id.iv_proxy_icon);
            stopButton = v.findViewById(R.id.btn_stop);
            playButton = v.findViewById(R.id.btn_play);
        }
    }

    }

    public void updateBottomBar() {
        if (activeContext == null || activeSlot == null) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
        Displayable cur = (activeContext.getDisplay() != null) ? activeContext.getDisplay().getCurrent() : null;
        if (cur == null || cur instanceof Canvas) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
        Command cmdOK = null;
        Command cmdCANCEL = null;
        Command[] cmds = cur.getCommands();
        for (Command cmd : cmds) {
            int type = cmd.getCommandType();
            if (type == Command.OK || type == Command.SCREEN) {
                if (cmdOK == null || cmd.getPriority() < cmdOK.getPriority()) {
                    cmdOK = cmd;
                }
            } else if (type == Command.CANCEL || type == Command.BACK || type == Command.STOP || type == Command.EXIT) {
                if (cmdCANCEL == null || cmd.getPriority() < cmdCANCEL.getPriority()) {
                    cmdCANCEL = cmd;
                }
            }
        }
        if (cur instanceof TextBox || cur instanceof Form || cur instanceof javax.microedition.lcdui.List) {
            if (cmdOK != null || cmdCANCEL != null) {
                bottomBar.setVisibility(View.VISIBLE);
                vkButton.setVisibility(View.VISIBLE);
                if (cmdOK != null) {
                    okButton.setVisibility(View.VISIBLE);
                    okButton.setText(cmdOK.getAndroidLabel());
                    okButton.setOnClickListener(new CommandClickListener(cur, cmdOK, 0));
                } else {
                    okButton.setVisibility(View.GONE);
                }
                if (cmdCANCEL != null) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setText(cmdCANCEL.getAndroidLabel());
                    cancelButton.setOnClickListener(new ActionClickListener(cur, cmdCANCEL, 0));
                } else {
                    cancelButton.setVisibility(View.GONE);
                }
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    public void showProxyDialog(final SlotState slot) {
        ProxyConfig config = ProxyManager.getConfig();
        java.util.ArrayList<String> items = new java.util.ArrayList<>();
        items.add(getString(R.string.no_proxy));
        int currentIdx = 0;
        if (config != null && config.proxies != null) {
            for (int i = 0; i < config.proxies.size(); i++) {
                ProxyModel p = config.proxies.get(i);
                items.add(p.toString());
                if (slot.proxy != null && slot.proxy.host.equalsIgnoreCase(p.host) && slot.proxy.port == p.port) {
                    currentIdx = i + 1;
                }
            }
        }
        if (slot.proxyDisabled) currentIdx = 0;
        final int[] selectedIdx = {currentIdx};
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.select_proxy);
        builder.setSingleChoiceItems(items.toArray(new String[0]), currentIdx, new ExitListener(selectedIdx, 0));
        builder.setPositiveButton(android.R.string.ok, new ProxyChoiceListener(this, selectedIdx, slot, config));
        builder.setNegativeButton(android.R.string.cancel, null);
        ProxyNeutralListener neutralListener = new ProxyNeutralListener(this, slot, 0);
        // Extra button labelled with R.string.proxy
        builder.setNeutralButton(R.string.proxy, neutralListener);
        Dialog d = builder.create();
        d.show();
        if (d.getWindow() != null) d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContextHolder.notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (activeSlot != null) {
            exitZoom();
        } else {
            super.onBackPressed();
        }
    }

    public static void openOverlayOrBubble(SplitScreenActivity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !android.provider.Settings.canDrawOverlays(activity)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.overlay_permission_title);
            builder.setMessage(R.string.overlay_permission_message);
            builder.setPositiveButton(R.string.grant, new DismissListener(activity, 1));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        } else {
            activity.startService(new Intent(activity, FloatingBubbleService.class));
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new SplitScreenRunnable(activity, 1), 150);
        }
    }
}
