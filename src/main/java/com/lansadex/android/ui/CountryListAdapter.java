/*
 * Supplies the country spinner with one row per Address, labelled with the country name and its
 * dial code. The backing list is shared through getList, so a caller that changes it must call
 * notifyDataSetChanged. Rows reuse recycled views and find their TextView through a ViewHolder
 * stored as the view's tag.
 */
package com.lansadex.android.ui;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansadex.R;

import java.util.List;

public class CountryListAdapter extends BaseAdapter {
   private final List<Address> mAreaCodes;

   public CountryListAdapter(final List<Address> areaCodes) {
      mAreaCodes = areaCodes;
   }

   @Override
   public int getCount() {
      return mAreaCodes.size();
   }

   @Override
   public Object getItem(int position) {
      return mAreaCodes.get(position);
   }

   public List<Address> getList() {
      return mAreaCodes;
   }

   /**
    * All rows report id 0, so ids cannot tell rows apart.
    */
   @Override
   public long getItemId(int position) {
      return 0;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      final Address items = mAreaCodes.get(position);
      final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ViewHolder holder;
      // A recycled view already carries its ViewHolder in its tag, so the lookup runs only when a
      // new row is inflated.
      if (convertView == null) {
         convertView = inflater.inflate(R.layout.country_phone_code_item, null);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      // Name, then a space, a plus sign and the dial code, e.g. "France +33".
      String label = items.getCountryName() + " +" + items.getPhone();
      holder.mCountryName.setText(label);
      return convertView;
   }

   static class ViewHolder {
      public final TextView mCountryName;

      ViewHolder(View view) {
         mCountryName = (TextView) view.findViewById(R.id.country_name);
      }
   }
}
