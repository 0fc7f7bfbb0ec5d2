/*
 * Builds a ql0 signals service and a provider result for an ad module, or, in its view form, only
 * carries a panel's views. The two module constructors, kind 2 for an xk0 module and kind 1 for a
 * dl0 module, wire the same graph: four stage providers keyed by hp0 in a map, a pipeline object
 * over that map, an nc1 holding it, an lp0 over that and a pb0 provider on top, each built from
 * the ones before. Because kind 1 stores this graph one field later, buildSignalsService and
 * getProvider switch on kind to find their inputs. Both read dependency fields, which only kinds 1
 * and 2 fill.
 */
package app.ads.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import support.TypedDelegate;

import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.dl0;
import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.h90;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.ik0;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.ki0;
import com.google.android.gms.internal.ads.lc1;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.mj0;
import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ok0;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.q30;
import com.google.android.gms.internal.ads.qc1;
import com.google.android.gms.internal.ads.ql0;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.ri0;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.vk0;
import com.google.android.gms.internal.ads.wj0;
import com.google.android.gms.internal.ads.xk0;
import com.google.android.gms.internal.ads.zd_2;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.ads.zp0;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import pipeline.BuildUrlStageFactory;
import pipeline.SignalsStageFactory;

import settings.FlagRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import network.HttpStageFactory;

import app.compress.CompressActions;

import shared.CommonProviders;

public final class SignalsComponent {
    // Each field holds a view when built from a layout, or a dependency when built for an ad module.
    public final int kind;
    public final Object module;
    public final Object configProvider;
    public final Object httpStage;
    public final Object stageMap;
    public final Object parent;
    public final Object self;
    public final Object moduleSupplier;
    public final Object preProcessStage;
    public final Object pipelineStage;
    public final Object signalsStage;
    public final Object stageSet;
    public final Object buildUrlStage;
    public final Object resultProvider;
    public final Object stageSetProvider;
    // The kind 0 views under the names the config card's readers use (null for kinds 1 and 2).
    public CardView configCard;
    public Button chatBtn;
    public TextView chatNote;
    public ImageView closeBtn;
    public CardView compressCard;
    public Button hdBtn;
    public TextView hdNote;
    public TextInputEditText inputText;
    public Button sdBtn;
    public MaterialButtonToggleGroup splitVideo;
    public Button storyBtn;
    public MaterialButtonToggleGroup videoQuality;

    /**
     * This is the view form, marked by kind 0. Arguments go into the fields in declaration order.
     */
    public SignalsComponent(CardView card, Button button, TextView text, ImageView image, CardView card2, CardView card3,
            Button button2, TextView text2, TextInputEditText input, Button button3, MaterialButtonToggleGroup toggleGroup,
            Button button4, LinearLayout container, MaterialButtonToggleGroup toggleGroup2) {
        // Every argument except card3 and container is also stored in a named view field below,
        // and here self holds card3 rather than this.
        this.kind = 0;
        this.module = card;
        this.configProvider = button;
        this.httpStage = text;
        this.stageMap = image;
        this.parent = card2;
        this.self = card3;
        this.moduleSupplier = button2;
        this.preProcessStage = text2;
        this.pipelineStage = input;
        this.signalsStage = button3;
        this.stageSet = toggleGroup;
        this.buildUrlStage = button4;
        this.resultProvider = container;
        this.stageSetProvider = toggleGroup2;
        this.configCard = card;
        this.chatBtn = button;
        this.chatNote = text;
        this.closeBtn = image;
        this.compressCard = card2;
        this.hdBtn = button2;
        this.hdNote = text2;
        this.inputText = input;
        this.sdBtn = button3;
        this.splitVideo = toggleGroup;
        this.storyBtn = button4;
        this.videoQuality = toggleGroup2;
    }

    /**
     * Assembles a ql0 from the app component's context, the gr.a executor, a collection of
     * sources, a zp0 read from a config provider and an s90 from appComponent.D. Kind 1 supplies
     * one source; every other kind takes the default branch.
     */
    public final ql0 buildSignalsService() {
        int kind = this.kind;
        Object module = this.module;
        Object parent = this.parent;
        switch (kind) {
            case 1:
                {
                    fv appComponent = (fv) parent;
                    Context context = (Context) appComponent.b.F;
                    h3_2.F(context);
                    rj wrapper = new rj(null);
                    fr executor = gr.a;
                    h3_2.F(executor);
                    // In kind 1, module holds the dl0, and its t() value becomes the third
                    // argument of the only oi0 source.
                    String moduleValue = ((dl0) module).t();
                    h3_2.F(moduleValue);
                    oi0 source = new oi0(wrapper, executor, moduleValue, 6);
                    ScheduledExecutorService scheduler = (ScheduledExecutorService) appComponent.f.h();
                    // Kind 1 keeps the pl0 config provider in resultProvider, the provider that
                    // kind 2 stores in configProvider, so both branches read the same kind of
                    // config.
                    zp0 config = (zp0) ((qc1) this.resultProvider).h();
                    s90 tracker = (s90) appComponent.D.h();
                    HashSet sourceSet = new HashSet();
                    // The set holds just this one zj0, made with 0L as its long argument.
                    sourceSet.add(new zj0(source, 0L, scheduler));
                    return new ql0(context, executor, sourceSet, config, tracker);
                }
            default:
                {
                    fv appComponent = (fv) parent;
                    Context context = (Context) appComponent.b.F;
                    h3_2.F(context);
                    fr executor = gr.a;
                    h3_2.F(executor);
                    xk0 adModule = (xk0) module;
                    h3_2.F(adModule.p());
                    // Default branch: five sources are built one by one and six more go into an
                    // array, and all of them are handed to dw0.v together.
                    wj0 baseSource = new wj0();
                    qc1 schedulerProvider = appComponent.f;
                    ScheduledExecutorService baseScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    zj0 baseTask = new zj0(baseSource, 0L, baseScheduler);
                    rj contextWrapper = new rj(null);
                    ScheduledExecutorService contextScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    qu contextHolder = appComponent.b;
                    Context sourceContext = (Context) contextHolder.F;
                    h3_2.F(sourceContext);
                    oi0 contextSource = new oi0(contextWrapper, contextScheduler, sourceContext, 8);
                    ScheduledExecutorService contextTaskScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    id_2 timeoutFlag = nd_2.v3;
                    // Only contextTask takes its long from FlagRegistry under nd_2.v3; the other
                    // zj0 tasks get 0L. A null entry fails the unboxing to long with a
                    // NullPointerException.
                    long timeout = (Long) FlagRegistry.INSTANCE.values.get(timeoutFlag);
                    zj0 contextTask = new zj0(contextSource, timeout, contextTaskScheduler);
                    rj moduleWrapper = new rj(null);
                    Context moduleContext = (Context) contextHolder.F;
                    h3_2.F(moduleContext);
                    ScheduledExecutorService moduleScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    // The module's j(), r() and s() values go into vk0 along with its own wrapper,
                    // context and scheduler and the shared executor.
                    int moduleNumber = adModule.j();
                    boolean firstOption = adModule.r();
                    boolean secondOption = adModule.s();
                    vk0 moduleSource = new vk0(moduleWrapper, moduleContext, moduleScheduler, executor, moduleNumber,
                            firstOption, secondOption);
                    ScheduledExecutorService moduleTaskScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    zj0 moduleTask = new zj0(moduleSource, 0L, moduleTaskScheduler);
                    mj0 executorSource = new mj0(executor, 3);
                    ScheduledExecutorService executorTaskScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    zj0 executorTask = new zj0(executorSource, 0L, executorTaskScheduler);
                    Context labelContext = (Context) contextHolder.F;
                    h3_2.F(labelContext);
                    String label = adModule.p();
                    h3_2.F(label);
                    // Unlike the other oi0 sources, which also take a wrapper or delegate and a
                    // number, this one is built from only the context, the p() label and the
                    // executor.
                    oi0 labelSource = new oi0(labelContext, label, executor);
                    // Slots 0 to 5 are each filled below before dw0.v reads the array, so adding a
                    // source here also means raising this length.
                    ok0[] sources = new ok0[6];
                    TypedDelegate contextDelegate = new TypedDelegate(11);
                    Context delegateContext = (Context) contextHolder.F;
                    h3_2.F(delegateContext);
                    sources[0] = new oi0(contextDelegate, executor, delegateContext, 5);
                    TypedDelegate listDelegate = new TypedDelegate(20);
                    // D decides how F is read: 0 casts it to gn and any other value casts it to
                    // un; packageInfo repeats the same choice, so both reads agree on the type.
                    int moduleKind = adModule.D;
                    List entries;
                    switch (moduleKind) {
                        case 0:
                            entries = ((gn) adModule.F).J;
                            break;
                        default:
                            entries = ((un) adModule.F).H;
                            break;
                    }
                    h3_2.F(entries);
                    sources[1] = new oi0(listDelegate, executor, entries, 7);
                    rj packageWrapper = new rj(null);
                    String packageLabel = adModule.q();
                    h3_2.F(packageLabel);
                    PackageInfo packageInfo;
                    switch (moduleKind) {
                        case 0:
                            packageInfo = ((gn) adModule.F).F;
                            break;
                        default:
                            packageInfo = ((un) adModule.F).I;
                            break;
                    }
                    // Combines the q() label with the PackageInfo chosen by D.
                    sources[2] = new ri0(packageWrapper, executor, packageLabel, packageInfo);
                    rj clientWrapper = new rj(null);
                    Context clientContext = (Context) contextHolder.F;
                    h3_2.F(clientContext);
                    qc1 clientProvider = appComponent.J;
                    nq client = (nq) clientProvider.h();
                    ScheduledExecutorService clientScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    String clientLabel = adModule.p();
                    h3_2.F(clientLabel);
                    // Receives the nq from appComponent.J together with a scheduler, the executor
                    // and the p() label.
                    sources[3] = new ik0(clientWrapper, clientContext, client, clientScheduler, executor, clientLabel);
                    // Slot 4 is not built here; it is taken from the app component's j0 provider.
                    sources[4] = (ok0) appComponent.j0.h();
                    String fetchLabel = adModule.p();
                    h3_2.F(fetchLabel);
                    TypedDelegate fetchDelegate = new TypedDelegate(10);
                    nq fetchClient = (nq) clientProvider.h();
                    ScheduledExecutorService fetchScheduler = (ScheduledExecutorService) schedulerProvider.h();
                    // Uses a second nq from the same appComponent.J provider as slot 3.
                    sources[5] = new ki0(fetchLabel, fetchDelegate, fetchClient, fetchScheduler, executor);
                    dw0 allSources = dw0.v(baseTask, contextTask, moduleTask, executorTask, labelSource, sources);
                    // Here the config comes from configProvider, which the kind 2 constructor
                    // fills with the pl0 wrapper.
                    zp0 config = (zp0) ((qc1) this.configProvider).h();
                    s90 tracker = (s90) appComponent.D.h();
                    return new ql0(context, executor, allSources, config, tracker);
                }
        }
    }

    /**
     * Returns the value of the pb0 provider, which kind 1 keeps in stageSetProvider and kind 2 in
     * resultProvider; any other kind also reads resultProvider.
     */
    public final jp0 getProvider() {
        switch (this.kind) {
            case 1:
                return (jp0) ((qc1) this.stageSetProvider).h();
            default:
                return (jp0) ((qc1) this.resultProvider).h();
        }
    }

    /**
     * The order of the kind 2 wiring is forced: the map needs the four stage providers,
     * pipelineStage needs the map and moduleSupplier, stageSet needs pipelineStage, and each later
     * provider wraps the one before it.
     */
    public SignalsComponent(fv appComponent, xk0 module) {
        this.kind = 2;
        this.self = this;
        this.parent = appComponent;
        this.module = module;
        this.configProvider = ic1.b(new pl0(appComponent.r, 5));
        // bw with 2 wraps the module and becomes the first input of pipelineStage.
        this.moduleSupplier = new bw(2, module);
        this.signalsStage = ic1.b(SignalsStageFactory.INSTANCE);
        this.buildUrlStage = ic1.b(BuildUrlStageFactory.INSTANCE);
        this.httpStage = ic1.b(HttpStageFactory.INSTANCE);
        this.preProcessStage = ic1.b(CompressActions.PRE_PROCESS_FACTORY);
        int mapMarker = lc1.b;
        // Four entries, under hp0.GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS; k0() gives the map
        // object that is kept in stageMap.
        q30 stageMapBuilder = new q30(4);
        stageMapBuilder.R(hp0.GMS_SIGNALS, (qc1) this.signalsStage);
        stageMapBuilder.R(hp0.BUILD_URL, (qc1) this.buildUrlStage);
        stageMapBuilder.R(hp0.HTTP, (qc1) this.httpStage);
        stageMapBuilder.R(hp0.PRE_PROCESS, (qc1) this.preProcessStage);
        this.stageMap = stageMapBuilder.k0();
        tu tracer = appComponent.d;
        h90 defaultProvider = CommonProviders.DEFAULT;
        // Combines moduleSupplier, the tracer from appComponent.d, the default h90 and the stage
        // map with the number 13.
        this.pipelineStage = ic1.b(new zd_2((qc1) this.moduleSupplier, tracer, defaultProvider, (qc1) this.stageMap, 13));
        int setMarker = nc1.c;
        List emptyProviders = new ArrayList(0);
        List stageProviders = new ArrayList(1);
        stageProviders.add(this.pipelineStage);
        // nc1 gets an empty first list and a second list holding only pipelineStage.
        this.stageSet = new nc1(emptyProviders, stageProviders);
        this.stageSetProvider = new lp0((qc1) this.stageSet);
        // pb0 combines the default h90, appComponent.f and stageSetProvider with 16; for kind 2,
        // getProvider reads this field.
        this.resultProvider = ic1.b(new pb0(defaultProvider, appComponent.f, (qc1) this.stageSetProvider, 16));
    }

    // Same graph as above, stored one field later; the config provider goes into the last field.
    public SignalsComponent(fv appComponent, dl0 module) {
        // Field mapping for kind 1: configProvider holds bw with 3, moduleSupplier through
        // httpStage hold the four stage providers, preProcessStage holds the map, stageMap the
        // pipeline, pipelineStage the nc1, stageSet the lp0 and stageSetProvider the pb0.
        this.kind = 1;
        this.self = this;
        this.parent = appComponent;
        this.module = module;
        this.configProvider = new bw(3, module);
        this.moduleSupplier = ic1.b(SignalsStageFactory.INSTANCE);
        this.signalsStage = ic1.b(BuildUrlStageFactory.INSTANCE);
        this.buildUrlStage = ic1.b(HttpStageFactory.INSTANCE);
        this.httpStage = ic1.b(CompressActions.PRE_PROCESS_FACTORY);
        int mapMarker = lc1.b;
        q30 stageMapBuilder = new q30(4);
        stageMapBuilder.R(hp0.GMS_SIGNALS, (qc1) this.moduleSupplier);
        stageMapBuilder.R(hp0.BUILD_URL, (qc1) this.signalsStage);
        stageMapBuilder.R(hp0.HTTP, (qc1) this.buildUrlStage);
        stageMapBuilder.R(hp0.PRE_PROCESS, (qc1) this.httpStage);
        this.preProcessStage = stageMapBuilder.k0();
        tu tracer = appComponent.d;
        h90 defaultProvider = CommonProviders.DEFAULT;
        // The pipeline takes bw with 3 from configProvider where kind 2 uses bw with 2, but it has
        // the same tracer, default h90, map and 13.
        this.stageMap = ic1.b(new zd_2((qc1) this.configProvider, tracer, defaultProvider, (qc1) this.preProcessStage, 13));
        int setMarker = nc1.c;
        List emptyProviders = new ArrayList(0);
        List stageProviders = new ArrayList(1);
        stageProviders.add(this.stageMap);
        this.pipelineStage = new nc1(emptyProviders, stageProviders);
        this.stageSet = new lp0((qc1) this.pipelineStage);
        this.stageSetProvider = ic1.b(new pb0(defaultProvider, appComponent.f, (qc1) this.stageSet, 16));
        // Assigned last because no other field here uses it; only buildSignalsService's kind 1
        // branch reads it.
        this.resultProvider = ic1.b(new pl0(appComponent.r, 5));
    }
}
