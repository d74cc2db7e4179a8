package com.lansadex.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout resource id and its inflated root view into the matching binding class. There are
 * two checks: the layout id must be in LAYOUT_IDS, and the root view's tag must equal the expected
 * "layout/<name>_0" string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each handled layout resource id to a dense index from 1 to 38, and the initial capacity
   * matches those 38 entries. SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * handled here" and no layout may be given index 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(38);
  static {
    // Every index put here needs a matching case in the getDataBinder switch. Adding a layout
    // means adding both, using the next free index, 39.
    LAYOUT_IDS.put(R.layout.advanced_profile_header, 1);
    LAYOUT_IDS.put(R.layout.advanced_profile_item, 2);
    LAYOUT_IDS.put(R.layout.advanced_profile_user_connections, 3);
    LAYOUT_IDS.put(R.layout.chat_profile_item, 4);
    LAYOUT_IDS.put(R.layout.count_down_dialog_fragment, 5);
    LAYOUT_IDS.put(R.layout.count_down_payments_error, 6);
    LAYOUT_IDS.put(R.layout.daily_chat_header, 7);
    LAYOUT_IDS.put(R.layout.email_client_item, 8);
    LAYOUT_IDS.put(R.layout.empty, 9);
    LAYOUT_IDS.put(R.layout.fb_album_view, 10);
    LAYOUT_IDS.put(R.layout.fb_photo_view, 11);
    LAYOUT_IDS.put(R.layout.followers_user_item, 12);
    LAYOUT_IDS.put(R.layout.lansadex_view_dialog, 13);
    LAYOUT_IDS.put(R.layout.liked_you_grid_item, 14);
    LAYOUT_IDS.put(R.layout.match_grid_item, 15);
    LAYOUT_IDS.put(R.layout.my_gallery_info_item, 16);
    LAYOUT_IDS.put(R.layout.my_gallery_photo_item, 17);
    LAYOUT_IDS.put(R.layout.payments_error_view, 18);
    LAYOUT_IDS.put(R.layout.play_card_view, 19);
    LAYOUT_IDS.put(R.layout.product_chat_footer, 20);
    LAYOUT_IDS.put(R.layout.product_item_chat_subscription, 21);
    LAYOUT_IDS.put(R.layout.product_item_credits, 22);
    LAYOUT_IDS.put(R.layout.product_item_subscription, 23);
    LAYOUT_IDS.put(R.layout.products_chat_header, 24);
    LAYOUT_IDS.put(R.layout.products_footer, 25);
    LAYOUT_IDS.put(R.layout.products_header, 26);
    LAYOUT_IDS.put(R.layout.profile_grid_item, 27);
    LAYOUT_IDS.put(R.layout.profile_news_item, 28);
    LAYOUT_IDS.put(R.layout.profiles_user_item, 29);
    LAYOUT_IDS.put(R.layout.top_user_my_profile, 30);
    LAYOUT_IDS.put(R.layout.top_user_profile_grid_item, 31);
    LAYOUT_IDS.put(R.layout.user_item, 32);
    LAYOUT_IDS.put(R.layout.user_profile_header, 33);
    LAYOUT_IDS.put(R.layout.user_profile_info, 34);
    LAYOUT_IDS.put(R.layout.user_profile_sign_up_item, 35);
    LAYOUT_IDS.put(R.layout.user_profile_verified, 36);
    LAYOUT_IDS.put(R.layout.view_highlight, 37);
    LAYOUT_IDS.put(R.layout.visitors_grid_item, 38);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.empty maps to 9, which selects CreditsBindingImpl, while an id that
    // was never put above maps to 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Unmapped ids skip the tag check entirely and fall through to return null, which leaves the
    // view to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a root view without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names: count_down_dialog_fragment gives
      // ProductsBinding and empty gives CreditsBindingImpl. This switch is the only link between
      // the two. Each case accepts only the "_0" tag, and any other tag throws
      // IllegalArgumentException instead of returning null. The literal is compared with
      // equals(tag), so a tag that is not a String simply fails the match and throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/advanced_profile_header_0".equals(tag)) {
            return new com.lansadex.android.databinding.AdvancedProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advanced_profile_header is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/advanced_profile_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.AdvancedFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advanced_profile_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/advanced_profile_user_connections_0".equals(tag)) {
            return new com.lansadex.android.databinding.VerificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advanced_profile_user_connections is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/chat_profile_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.ChatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_profile_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/count_down_dialog_fragment_0".equals(tag)) {
            return new com.lansadex.android.databinding.ProductsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for count_down_dialog_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/count_down_payments_error_0".equals(tag)) {
            return new com.lansadex.android.databinding.CountDownPaymentErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for count_down_payments_error is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/daily_chat_header_0".equals(tag)) {
            return new com.lansadex.android.databinding.DailyChatHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daily_chat_header is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/email_client_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.PaymentEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for email_client_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/empty_0".equals(tag)) {
            return new com.lansadex.android.databinding.CreditsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fb_album_view_0".equals(tag)) {
            return new com.lansadex.android.databinding.AlbumViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_album_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fb_photo_view_0".equals(tag)) {
            return new com.lansadex.android.databinding.PhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_photo_view is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/followers_user_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.FollowersUserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for followers_user_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/lansadex_view_dialog_0".equals(tag)) {
            return new com.lansadex.android.databinding.ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lansadex_view_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/liked_you_grid_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.LikedYouItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for liked_you_grid_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/match_grid_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.MatchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for match_grid_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/my_gallery_info_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserItemInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_gallery_info_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/my_gallery_photo_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserAvatarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_gallery_photo_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/payments_error_view_0".equals(tag)) {
            return new com.lansadex.android.databinding.PaymentErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payments_error_view is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/play_card_view_0".equals(tag)) {
            return new com.lansadex.android.databinding.PlayerCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for play_card_view is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/product_chat_footer_0".equals(tag)) {
            return new com.lansadex.android.databinding.BottomTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_chat_footer is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/product_item_chat_subscription_0".equals(tag)) {
            return new com.lansadex.android.databinding.ProductChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_item_chat_subscription is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/product_item_credits_0".equals(tag)) {
            return new com.lansadex.android.databinding.ProductButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_item_credits is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/product_item_subscription_0".equals(tag)) {
            return new com.lansadex.android.databinding.ProductActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_item_subscription is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/products_chat_header_0".equals(tag)) {
            return new com.lansadex.android.databinding.HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for products_chat_header is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/products_footer_0".equals(tag)) {
            return new com.lansadex.android.databinding.TermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for products_footer is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/products_header_0".equals(tag)) {
            return new com.lansadex.android.databinding.PurchaseMethodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for products_header is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/profile_grid_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_grid_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/profile_news_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.CheckNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_news_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/profiles_user_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserGridItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiles_user_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/top_user_my_profile_0".equals(tag)) {
            return new com.lansadex.android.databinding.TopUserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_user_my_profile is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/top_user_profile_grid_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_user_profile_grid_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/user_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.CheckableUserItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/user_profile_header_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserItemLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_header is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/user_profile_info_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserItemTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_info is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/user_profile_sign_up_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_sign_up_item is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/user_profile_verified_0".equals(tag)) {
            return new com.lansadex.android.databinding.ProfileVerifiedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_verified is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_highlight_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserBadgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_highlight is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/visitors_grid_item_0".equals(tag)) {
            return new com.lansadex.android.databinding.UserThumbBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for visitors_grid_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in LAYOUT_IDS.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null before any lookup. For a mapped layout only views[0] is inspected, and it must carry a
   * tag or a RuntimeException is thrown. Apart from that exception, this method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Mappers listed here are used alongside this one for layouts it does not handle. There is only
   * the base-adapters mapper, hence capacity 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
