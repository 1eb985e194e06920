/*
 * Bottom-sheet picker that lets the user choose a province, then a city, then an area from a
 * region tree read from the city.json asset. The current choice lives in one Address object taken
 * from the arguments, or created empty, and each column's row binding compares its ids to
 * highlight the selected row. Binding the selected province row fills the city column with its
 * children and empties the area column, and binding the selected city row fills the area column.
 * So a click that updates the Address and calls notifyDataSetChanged cascades down the columns.
 * The confirm button passes the Address to the registered listener once a province is set.
 */
package com.brimelor.rediodramas.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.AddressBean.Province;
import com.brimelor.rediodramas.bean.AddressBean.Province.City;
import com.brimelor.rediodramas.bean.AddressBean.Province.City.Area;
import com.brimelor.rediodramas.bean.AddressListResult;
import com.brimelor.rediodramas.databinding.DialogFragmentAddressPickerBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectCityDialogFragment extends BaseDialogFragment<DialogFragmentAddressPickerBinding> {
    /**
     * Province tree parsed from the asset; each province holds its cities and each city its areas.
     */
    private List<Province> mDatas;
    private onPopupClickListener itemClickListener;
    /**
     * Selection state read by all three columns and handed to the listener on confirm; the area
     * choice is kept in its country fields.
     */
    private AddressListResult.Address address;
    public SelectCityDialogFragment() {
    }

    /**
     * The address travels in the arguments bundle so it comes back with the fragment; a null
     * address is allowed and becomes an empty Address in initData.
     */
    public static SelectCityDialogFragment newInstance(AddressListResult.Address address) {
        SelectCityDialogFragment fragment = new SelectCityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentAddressPickerBinding getViewBinding() {
        return DialogFragmentAddressPickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            address = (AddressListResult.Address) getArguments().getSerializable("address");
        }
        if (address == null) address = new AddressListResult.Address();

        // The tree must be loaded before the province adapter is built on mDatas.
        getDataFromJson();
        setProvinceList();
    }

    private void setProvinceList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvProvince.setLayoutManager(manager);

        binding.rvProvince.setAdapter(new ComAdapter<Province>(mContext, R.layout.adapter_select_address_item, mDatas) {
            @Override
            public void convert(ComHolder holder, Province province) {
                TextView label = holder.getView(R.id.tv_name);
                label.setText(province.getRegionName());

                // Objects.equals tolerates null ids, so with no province chosen no row is
                // highlighted and the city and area columns get no adapter.
                if (Objects.equals(address.getProvinceId(), province.getRegionId())) {
                    label.setTextColor(getResources().getColor(R.color.white));
                    label.setBackgroundResource(R.color.color_fce237);

                    // Keeps the selected province in view when the dialog opens with a preset
                    // address.
                    binding.rvProvince.scrollToPosition(holder.getAbsoluteAdapterPosition());
                    setCityList(province.getChildren());
                    // The area column is emptied here and refilled only when the city column binds
                    // its selected row.
                    setAreaList(new ArrayList<>());
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_333333));
                    label.setBackgroundResource(R.color.white);
                }

                holder.itemView.setOnClickListener(view -> {
                    address.setProvinceId(province.getRegionId());
                    address.setProvinceName(province.getRegionName());
                    // Choosing a province discards the city and area from the previous province so
                    // a stale child can't stay selected.
                    address.setCityId("");
                    address.setCityName("");
                    address.setCountryId("");
                    address.setCountryName("");
                    // Rebinding all province rows moves the highlight and, through the selected
                    // row, rebuilds the city column.
                    notifyDataSetChanged();
                });
            }
        });
    }


    private void setCityList(List<City> cityList) {
        // A null child list leaves the existing city adapter in place.
        if (cityList == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvCity.setLayoutManager(manager);

        binding.rvCity.setAdapter(new ComAdapter<City>(mContext, R.layout.adapter_select_address_item, cityList) {
            @Override
            public void convert(ComHolder holder, City city) {
                TextView label = holder.getView(R.id.tv_name);
                label.setText(city.getRegionName());

                if (Objects.equals(address.getCityId(), city.getRegionId())) {
                    label.setTextColor(getResources().getColor(R.color.white));
                    label.setBackgroundResource(R.color.color_fce237);

                    binding.rvCity.scrollToPosition(holder.getAbsoluteAdapterPosition());
                    setAreaList(city.getChildren());
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_333333));
                    label.setBackgroundResource(R.color.white);
                }

                holder.itemView.setOnClickListener(view -> {
                    address.setCityId(city.getRegionId());
                    address.setCityName(city.getRegionName());
                    // A new city invalidates the chosen area.
                    address.setCountryId("");
                    address.setCountryName("");
                    notifyDataSetChanged();
                });
            }
        });
    }

    private void setAreaList(List<Area> areaList) {
        // A null child list leaves the existing area adapter in place.
        if (areaList == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvArea.setLayoutManager(manager);
        binding.rvArea.setAdapter(new ComAdapter<Area>(mContext, R.layout.adapter_select_address_item, areaList) {
            @Override
            public void convert(ComHolder holder, Area area) {
                TextView label = holder.getView(R.id.tv_name);
                label.setText(area.getRegionName());

                if (Objects.equals(address.getCountryId(), area.getRegionId())) {
                    label.setTextColor(getResources().getColor(R.color.white));
                    label.setBackgroundResource(R.color.color_fce237);

                    binding.rvArea.scrollToPosition(holder.getAbsoluteAdapterPosition());
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_333333));
                    label.setBackgroundResource(R.color.white);
                }

                holder.itemView.setOnClickListener(view -> {
                    // Selecting an area only rebinds this column; the province and city choices
                    // are unchanged.
                    address.setCountryId(area.getRegionId());
                    address.setCountryName(area.getRegionName());
                    notifyDataSetChanged();
                });
            }
        });
    }

    private void getDataFromJson() {
        StringBuilder builder = new StringBuilder();
        try {
            // Reads the whole asset into one string; lines are joined without separators, which
            // JSON parsing does not need.
            BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("city.json")));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The TypeToken keeps the generic element type so Gson builds Province objects, with their
        // nested cities and areas, rather than plain maps.
        mDatas = new Gson().fromJson(builder.toString(), new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSure.setOnClickListener(view -> {
            // Only a province is required; city and area may stay empty when confirming.
            if (TextUtils.isEmpty(address.getProvinceId())) {
                showToast("请选择省份/直辖市");
                return;
            }
            if (itemClickListener != null) {
                // The listener is optional; without one the dialog just closes.
                itemClickListener.onSureClick(address);
            }
            dismiss();
        });
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

    public void setClickListener(onPopupClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface onPopupClickListener {
        void onSureClick(AddressListResult.Address address);
    }
}
