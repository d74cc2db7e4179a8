/*
 * Describes the chats screen's graph in two layers. Builder lists what lives past one activity
 * instance: request holders for my chats, deletes, mark-as-read and mark-all-as-read, plus the
 * chat id and chat lists. ChatsModule makes these as empty holders and lists. ChatsRetained builds
 * each one once from that module and returns the same objects from its getters.
 * ChatsActivityModule instead casts the current activity to the callbacks the fragments need, so
 * that activity must implement them.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.ChatsActivity;
import com.lansadex.android.ui.ImagePicker;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.LocationViewer;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import rx.Observable;

/**
 * One object of this type can inject the chats activity, through inject14, and every fragment
 * whose component it extends.
 */
public interface ChatsActivityComponent
        extends ChatBlockerSettingsFragmentComponent,

        ChatFragmentComponent, ActivityBaseComponent, DailyChatLimitComponent,
        AdBannerFragmentComponent, MyChatsFragmentComponent,

        PurchaseProductFragmentComponent, ProfileFragmentComponent,

        ImagePickerFragment.ImagePickerFragmentComponent {



    void inject14(ChatsActivity chatsActivity);

    /**
     * ChatsRetained implements this interface but overrides only the six getters below. Because
     * that class is concrete, every method from RetainedScopeComponent and ProfileRequestsSource
     * must already be implemented by ProfileRequestsRetained.
     */
    interface Builder extends RetainedScopeComponent, ProfileRequestsSource {

        @Named("myChatsRequest")
        AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest();

        /**
         * deleteRequest and markAsReadRequest share one type, so only these names keep their
         * bindings apart. The names must match those on the ChatsModule methods.
         */
        @Named("deleteRequest")
        AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest();

        @Named("markAsReadRequest")
        AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest();

        @Named("markAllAsReadRequest")
        AtomicHolder<Observable<Boolean>> markAllAsReadRequest();

        @Named("myChatsListIds")
        List<String> myChatsListIds();

        @Named("chatsList")
        List<Chat> chatsList();

        /**
         * Each method returns a new object on every call. Sharing happens only where a caller
         * keeps the result, as ChatsRetained does.
         */
        class ChatsModule extends ProfileRequestsModule {

            @Named("myChatsRequest")
            AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest() {
                return new AtomicHolder<>();
            }

            @Named("deleteRequest")
            AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest() {
                // Seeded with an empty HashMap at construction, like markAsReadRequest. The
                // single-request holders get no argument.
                return new AtomicHolder<>(new HashMap<String, Observable<Boolean>>());
            }

            @Named("markAsReadRequest")
            AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest() {
                return new AtomicHolder<>(new HashMap<String, Observable<Boolean>>());
            }

            @Named("markAllAsReadRequest")
            AtomicHolder<Observable<Boolean>> markAllAsReadRequest() {
                return new AtomicHolder<>();
            }

            @Named("myChatsListIds")
            List<String> myChatsListIds() {
                return new ArrayList<>();
            }

            @Named("chatsList")
            List<Chat> chatsList() {
                return new ArrayList<>();
            }

            /**
             * Carries no qualifier, unlike the methods above. ProfilePageFactory,
             * ProfileListFactory and ChatIdListFactory call these three.
             */
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> profilePage() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> profileList() {
                return new ArrayList<>();
            }

            List<String> chatIds() {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Holds per-activity bindings. The three casts below throw ClassCastException during injection
     * if the activity lacks the interface.
     */
    class ChatsActivityModule extends ActivityBaseModule {

        public ChatsActivityModule(Activity activity) {
            super(activity);
        }

        ImagePickerFragment.ImagePickerCallback imagePickerCallback(Activity activity) {
            return (ImagePickerFragment.ImagePickerCallback) activity;
        }

        ImagePicker imagePicker(Activity activity) {
            return (ImagePicker) activity;
        }

        LocationViewer locationViewer(Activity activity) {
            return (LocationViewer) activity;
        }

        /** Returns the activity as a follow listener, or null if it does not implement one. */
        @Named("userDataFollowCallBack")
        UserProfileFragment.OnUserFollowListener userFollowListener(Activity activity) {
            UserProfileFragment.OnUserFollowListener listener = null;

            // The failed cast is swallowed so that activities without follow support still get a
            // graph. The listener then stays null.
            try {
                listener = (UserProfileFragment.OnUserFollowListener) activity;

            } catch (ClassCastException e) {
            }


            return listener;
        }
    }

    /**
     * The retained part of the chats screen: the application graph plus what ChatsModule makes,
     * kept as long as the activity across configuration changes. The profile list, ids and page
     * request are kept under the "me/chats" key.
     */
    public static final class ChatsRetained extends ProfileRequestsRetained implements Builder {
        /**
         * Field initializers run in order after super(appComponent) and before the constructor
         * body. The module therefore exists for the lines below and for keep().
         */
        private final Builder.ChatsModule module = new Builder.ChatsModule();
        /**
         * Each holder and list is made once here, so the getters below return the same instance on
         * every call.
         */
        private final AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest = module.myChatsRequest();
        private final AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest = module.deleteRequest();
        private final AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest = module.markAsReadRequest();
        private final AtomicHolder<Observable<Boolean>> markAllAsReadRequest = module.markAllAsReadRequest();
        private final List<String> myChatsListIds = module.myChatsListIds();
        private final List<Chat> chatsList = module.chatsList();

        public ChatsRetained(ApplicationComponent appComponent) {
            super(appComponent);
            keep("me/chats", module.profileList(), module.chatIds(), module.profilePage());
        }

        @Override
        public AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest() {
            return myChatsRequest;
        }

        @Override
        public AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest() {
            return deleteRequest;
        }

        @Override
        public AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest() {
            return markAsReadRequest;
        }

        @Override
        public AtomicHolder<Observable<Boolean>> markAllAsReadRequest() {
            return markAllAsReadRequest;
        }

        @Override
        public List<String> myChatsListIds() {
            return myChatsListIds;
        }

        @Override
        public List<Chat> chatsList() {
            return chatsList;
        }
    }
}
