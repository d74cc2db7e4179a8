/*
 * Feeds a RecyclerView with the user's own profile: an About-me header, a looking-for row that
 * joins the interests, one row per profile field and a blocked-users footer. An optional QA header
 * splits the fields into two colour groups. getItemViewType picks each row's kind from its
 * position, qaSectionStart and getItemCount, and onCreateViewHolder inflates a layout for it.
 * onBindViewHolder fills the views and maps a field row's position back to a list index. Clicks go
 * to optional listeners that are read at click time. The setters only store values, so the list
 * redraws only after the caller notifies the adapter.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layout: 0 is the About-me header and 1 is the looking-for row. Profile fields follow, with
 * an optional QA header at qaSectionStart, and the last row is the blocked-users footer. That
 * makes fields plus 3 rows, or plus 4 with the QA header.
 */
public class MyProfileListAdapter extends RecyclerView.Adapter<MyProfileListAdapter.ProfileInfoViewHolder> {

    public static final String TAG = "MyProfileListAdapter";
    /**
     * Colours are resolved once in the constructor: blue for the About-me part and violet for
     * field rows after the QA header.
     */
    private final int pacificBlueColor;
    private final int violetEggplantColor;
    private static final int PROFILE_INTERESTS_VIEW_TYPE = 0;
    private static final int ABOUT_USER_INFO_VIEW_TYPE = 1;
    private static final int BLOCKED_USERS_VIEW_TYPE = 2;
    private static final int ABOUT_ME_HEADER_VIEW_TYPE = 4;
    private static final int QA_SECTION_HEADER_VIEW_TYPE = 5;
    private View.OnClickListener mOnBlackListClickListener;
    private View.OnClickListener mImLookingForClickListener;
    private View.OnClickListener mItemInfoClickListener;
    private View.OnClickListener mProfileInfoClickListener;
    private List<AdvancedProfile.ProfileField> mAdvancedProfileList;
    private List<BasicStringItem> mInterests;
    private Context context;
    private final int purpleHeart;
    private User mUser;
    /**
     * Adapter position of the QA header, or -1 when there is none. setQaSectionStart stores it
     * already shifted past the two leading rows.
     */
    private int qaSectionStart = -1;

    public MyProfileListAdapter(Context context, List<AdvancedProfile.ProfileField> advancedProfileList) {
        super();
        mAdvancedProfileList = advancedProfileList;
        mInterests = new ArrayList<>();
        this.context = context;
        pacificBlueColor = context.getResources().getColor(R.color.pacific_blue);
        violetEggplantColor = context.getResources().getColor(R.color.violet_eggplant);
        purpleHeart = context.getResources().getColor(R.color.purple_heart);
    }

    @Override
    public MyProfileListAdapter.ProfileInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Both header kinds share one layout; the title, colour and icon that tell them apart are
        // set in onBindViewHolder.
        if (viewType == ABOUT_ME_HEADER_VIEW_TYPE || viewType == QA_SECTION_HEADER_VIEW_TYPE) {
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_header, parent, false);
            return new MyProfileListAdapter.ProfileInfoViewHolder(viewGroup);
        } else if (viewType == PROFILE_INTERESTS_VIEW_TYPE) {
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_field, parent, false);
            return new MyProfileListAdapter.ProfileInfoViewHolder(viewGroup);
        } else if (viewType == ABOUT_USER_INFO_VIEW_TYPE) {
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_field, parent, false);
            return new MyProfileListAdapter.ProfileInfoViewHolder(viewGroup);
        } else if (viewType == BLOCKED_USERS_VIEW_TYPE) {
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_footer, parent, false);
            return new MyProfileListAdapter.ProfileInfoViewHolder(viewGroup);
        } else {
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_field, parent, false);
            return new MyProfileListAdapter.ProfileInfoViewHolder(viewGroup);
        }
    }

    public List<AdvancedProfile.ProfileField> getUserInfoList() {
        return mAdvancedProfileList;
    }

    @Override
    public void onBindViewHolder(MyProfileListAdapter.ProfileInfoViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        if (viewType == ABOUT_ME_HEADER_VIEW_TYPE) {
            holder.headerLabel.setText(R.string.title_about_me);
            holder.headerLabel.setTextColor(pacificBlueColor);
            holder.headerIcon.setImageResource(R.drawable.ic_about_me);
            holder.advanced_contain.setOnClickListener(view -> {
                if (mProfileInfoClickListener != null)
                    mProfileInfoClickListener.onClick(view);
            });
        } else if (viewType == QA_SECTION_HEADER_VIEW_TYPE) {
            holder.headerLabel.setText(R.string.title_qa_section);
            holder.headerLabel.setTextColor(violetEggplantColor);
            holder.headerIcon.setImageResource(R.drawable.ic_qa);
            // The QA header hides its advanced_contain child. The About-me header keeps that child
            // and makes it the click target for the profile-info listener.
            holder.advanced_contain.setVisibility(View.GONE);
        } else if (viewType == BLOCKED_USERS_VIEW_TYPE && holder.mBlockedUsers != null) {
            holder.mBlockedUsers.setOnClickListener(view -> {
                if (mOnBlackListClickListener != null)
                    mOnBlackListClickListener.onClick(view);
            });
        } else if (viewType == PROFILE_INTERESTS_VIEW_TYPE) {
            holder.divider.setBackgroundColor(pacificBlueColor);
            holder.mUserInfoTitle.setText(R.string.my_profile_looking_for_label);
            holder.mValue.setTextColor(pacificBlueColor);
            // With null or empty interests, the row shows the no-response string instead of empty
            // text.
            if (mInterests != null && mInterests.size() > 0) {
                String interests = getUserInterests(mInterests);
                holder.mValue.setText(interests);
            } else {
                holder.mValue.setText(R.string.my_profile_no_response);
            }

            holder.mInfoItem.setOnClickListener((View view) -> {
                if (mImLookingForClickListener != null)
                    mImLookingForClickListener.onClick(view);
            });
        } else if (viewType == ABOUT_USER_INFO_VIEW_TYPE) {
            // Rows before the QA header are blue and rows after it are violet; with no QA header,
            // every field row stays blue.
            int color = pacificBlueColor;
            if (qaSectionStart > -1 && position < qaSectionStart) {
                color = pacificBlueColor;
            } else if (qaSectionStart > -1 && position > qaSectionStart) {
                color = violetEggplantColor;
            }
            holder.mValue.setTextColor(color);
            holder.divider.setBackgroundColor(color);
            // Subtracts the two leading rows, plus one more for a row after the QA header. With
            // qaSectionStart 5, position 4 maps to index 2 and position 6 maps to index 3. With
            // -1, every position counts as after the header but only 2 is subtracted, so position
            // 4 maps to index 2.
            int index = position - (position > qaSectionStart ? (qaSectionStart > -1 ? 2 + 1 : 2) : 2);
            // Skips positions that map past the list end.
            if (index < mAdvancedProfileList.size()) {
                final AdvancedProfile.ProfileField profileField = mAdvancedProfileList.get(index);
                String name = profileField.getTitle();
                holder.mUserInfoTitle.setText(name);
                // A field without a value gets null text, so a recycled row does not keep the
                // value of the field it showed before.
                if (profileField.getValue().isPresent()) {
                    holder.mValue.setText(((BasicStringItem) profileField.getValue().get()).getValue());
                } else {
                    holder.mValue.setText(null);
                }

                holder.mInfoItem.setOnClickListener( view -> {
                    if (mItemInfoClickListener != null) {
                        // The field's name is stored as the view's tag just before the call, so
                        // the listener can read getTag() to learn which field was tapped.
                        view.setTag(profileField.getName());
                        mItemInfoClickListener.onClick(view);
                    }
                });
            }
        }
    }

    /**
     * Joins the values with ", " and leaves no trailing separator: "Travel" and "Music" give
     * "Travel, Music". A null or empty list gives "".
     */
    private String getUserInterests(List<BasicStringItem> interestList) {

        StringBuilder interests = new StringBuilder();

        if (interestList != null && interestList.size() > 0) {
            int size = interestList.size();
            for (int i = 0; i < size; i++) {
                String interest = interestList.get(i).getValue();
                interests.append(interest);
                if (i < (size - 1)) {
                    interests.append(", ");
                }
            }
        }
        return interests.toString();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are tested before the QA check, so a QA header can only appear at
        // position 2 or later, which the +2 shift in setQaSectionStart gives for any non-negative
        // index.
        if (position == 0) {
            return ABOUT_ME_HEADER_VIEW_TYPE;
        } else if (position == 1) {
            return PROFILE_INTERESTS_VIEW_TYPE;
        } else if (qaSectionStart != -1 && position == qaSectionStart) {
                return QA_SECTION_HEADER_VIEW_TYPE;
        } else if (getItemCount() - 1 == position) {
            return BLOCKED_USERS_VIEW_TYPE;
        } else {
            return ABOUT_USER_INFO_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // An empty field list gives no rows at all, not even the headers or the footer. For
        // example, 5 fields and no QA header give 8 rows; after setQaSectionStart(3) they give 9,
        // with the QA header at position 5 and the footer at 8.
        return mAdvancedProfileList.isEmpty() ? 0 : mAdvancedProfileList.size() + (qaSectionStart > -1 ? 4 : 3);
    }

    public void setInterests(List<BasicStringItem> mInterests) {
        this.mInterests = mInterests;
    }

    public void setOnBlackListClickListener(View.OnClickListener onBlackListClickListener) {
        this.mOnBlackListClickListener = onBlackListClickListener;
    }

    public void setLookingForClickListener(View.OnClickListener lookingForClickListener) {
        this.mImLookingForClickListener = lookingForClickListener;
    }

    public void setItemInfoClickListener(View.OnClickListener itemInfoClickListener) {
        this.mItemInfoClickListener = itemInfoClickListener;
    }

    public void setProfileInfoClickListener(View.OnClickListener profileInfoClickListener) {
        this.mProfileInfoClickListener = profileInfoClickListener;
    }

    /**
     * The argument is an index into the field list, and adding the two leading rows turns it into
     * an adapter position, so 3 becomes 5. Only -1 is stored unchanged, meaning there is no QA
     * section.
     */
    public void setQaSectionStart(int qaSectionStart) {
        if (qaSectionStart != -1) {
            this.qaSectionStart = qaSectionStart + 2;
        } else {
            this.qaSectionStart = qaSectionStart;
        }
    }

    public void setUser(User user) {
        mUser = user;
    }


    /**
     * One holder type serves every layout. A lookup returns null when the inflated layout lacks
     * that id, so each holder has only the fields of its own row kind, and onBindViewHolder
     * touches only those.
     */
    static class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

        private View mInfoItem;
        private View mBlockedUsers;
        private RelativeLayout advanced_contain;
        private TextView mValue;
        private TextView mUserInfoTitle;
        private TextView headerLabel;
        private final ImageView headerIcon;
        private final View divider;

        ProfileInfoViewHolder(View itemView) {
            super(itemView);
            // advanced_contain is made visible when the holder is created, so an About-me header
            // always starts with it shown; the QA header hides it again on bind.
            View interestLabel = itemView.findViewById(R.id.advanced_contain);
            if (interestLabel != null) {
                interestLabel.setVisibility(View.VISIBLE);
            }
            mInfoItem = itemView.findViewById(R.id.info_item);
            mBlockedUsers = itemView.findViewById(R.id.footer);
            advanced_contain = (RelativeLayout) itemView.findViewById(R.id.advanced_contain);
            mValue = (TextView) itemView.findViewById(R.id.field_value);
            mUserInfoTitle = (TextView) itemView.findViewById(R.id.interests_label);
            headerLabel = (TextView) itemView.findViewById(R.id.advanced_profile_header_label);
            headerIcon = (ImageView) itemView.findViewById(R.id.advanced_profile_header_icon);
            divider = itemView.findViewById(R.id.advanced_profile_divider);
        }


    }
}
