/*
 * Form for adding or editing a shipping address; an address extra switches it to edit mode and
 * prefills the fields. Entered values are checked in order and copied into the single held address
 * object, which the city dialog may replace. Submit sends a PUT with id and state when editing, or
 * a POST when adding, then posts ChangeAddressMsg and finishes. Only an edit opened from an order
 * posts the address itself, which MyAddressActivity reads as a choice and closes on. Any other
 * save posts an empty message that makes the list reload.
 */
package com.brimelor.rediodramas.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.SelectCityDialogFragment;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AddressListResult;
import com.brimelor.rediodramas.databinding.ActivitySaveOrUpdateAddressBinding;
import com.brimelor.rediodramas.event.ChangeAddressMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或编辑地址
 */
public class SaveOrUpdateAddressActivity extends BaseActivity<ActivitySaveOrUpdateAddressBinding> {
    private boolean isEdit;
    private boolean isFromOrder;
    private AddressListResult.Address address;

    /**
     * A null address opens the form in add mode. The address goes in as a Serializable extra, and
     * initData reads it back with getSerializableExtra.
     */
    public static void actionStart(Context context, AddressListResult.Address address, boolean isFromOrder) {
        Intent intent = new Intent(context, SaveOrUpdateAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isFromOrder", isFromOrder);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySaveOrUpdateAddressBinding getViewBinding() {
        return ActivitySaveOrUpdateAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // When no address was passed, a fresh empty Address is created so that the setters and the
        // city dialog always have an object to work on.
        address = (AddressListResult.Address) getIntent().getSerializableExtra("address");
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        if (address != null) {
            binding.titleBar.setTitle("编辑收货地址");
            setAddressInfo();
            isEdit = true;
            if (isFromOrder) {
                // Only an edit started from an order gets this label, matching the
                // address-carrying message sent on success.
                binding.tvSubmit.setText("保存并使用");
            }
        } else {
            binding.titleBar.setTitle("新增收货地址");
            isEdit = false;
            address = new AddressListResult.Address();
        }
    }

    private void setAddressInfo() {
        binding.etName.setText(address.getRecName());
        binding.etPhone.setText(address.getRecMobile());
        // Joins the three region names with single spaces; String.format prints a null name as
        // "null".
        binding.tvCity.setText(String.format("%s %s %s", address.getProvinceName(), address.getCityName(), address.getCountryName()));
        binding.etDetailAddress.setText(address.getAddressDetail());
        // isDefault 1 means checked, any other value unchecked.
        binding.cbCheck.setChecked(address.getIsDefault() == 1);
    }

    @Override
    public void initListener() {
        binding.llSelectCity.setOnClickListener(view -> {
            SelectCityDialogFragment selectCityDialogFragment = SelectCityDialogFragment.newInstance(address);
            selectCityDialogFragment.show(getSupportFragmentManager(), SelectCityDialogFragment.class.getSimpleName());
            // The dialog's result replaces the held object, so the id, state and default flag sent
            // later are read from the returned object.
            selectCityDialogFragment.setClickListener(address1 -> {
                address = address1;
                binding.tvCity.setText(String.format("%s %s %s", address1.getProvinceName(), address1.getCityName(), address1.getCountryName()));
            });
        });
        // Writes 1 or 0 to whichever address object is held at the moment the box changes.
        binding.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> address.setIsDefault(isChecked ? 1 : 0));
        binding.tvSubmit.setOnClickListener(view -> {
            submit();
        });
    }

    /**
     * Checks run in order: name, then mobile (non-empty and exactly 11 characters, so "1380013800"
     * with 10 is rejected), then region, then detail. The first failure shows a toast and returns.
     * Fields that passed before it have already been written into address.
     */
    private void submit() {
        String recName = binding.etName.getText().toString();
        if (TextUtils.isEmpty(recName)) {
            showToast("请输入收货人姓名");
            return;
        }
        address.setRecName(recName);

        String recMobile = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(recMobile)) {
            showToast("请输入收货人手机号码");
            return;
        }
        if (recMobile.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        address.setRecMobile(recMobile);
        // A non-empty province name is taken as the sign that a region was picked in the dialog.
        if (TextUtils.isEmpty(address.getProvinceName())) {
            showToast("请选择省、市、区");
            return;
        }
        String addressDetail = binding.etDetailAddress.getText().toString();
        if (TextUtils.isEmpty(addressDetail)) {
            showToast("请输入详细地址");
            return;
        }
        address.setAddressDetail(addressDetail);
        Map<String, Object> map = new HashMap<>();
        map.put("recName", recName);
        map.put("recMobile", recMobile);
        map.put("provinceId", address.getProvinceId());
        map.put("provinceName", address.getProvinceName());
        map.put("cityId", address.getCityId());
        map.put("cityName", address.getCityName());
        map.put("countryId", address.getCountryId());
        map.put("countryName", address.getCountryName());
        map.put("addressDetail", addressDetail);
        map.put("isDefault", address.getIsDefault());
        // Editing adds id and state and uses PUT; adding uses POST without them.
        if (isEdit) {
            map.put("id", address.getId());
            map.put("state", address.getState());
            doPut("v1/address", map, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    // Sends the edited address so that the list screen closes and the order
                    // receives it.
                    if (isFromOrder){
                        EventBus.getDefault().post(new ChangeAddressMsg(address));
                    } else {
                        EventBus.getDefault().post(new ChangeAddressMsg());
                    }
                    finish();
                }
            });
        } else {
            doPost("v1/address", map, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    // A new address always posts an empty message, even when opened from an order,
                    // so the list only reloads.
                    EventBus.getDefault().post(new ChangeAddressMsg());
                    finish();
                }
            });
        }
    }
}
