package com.ixdalio.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityAboutLayoutBinding;
import com.ixdalio.rx.utils.UpdateUtils;

import java.util.Map;

/**
 * 关于我们
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityAboutLayoutBinding binding;
    /**
     * True while the QR code is enlarged; each tap flips it.
     */
    private boolean isQrCodeClicked = false;
    private float oldScreenBrightness;
    private int oldQrCodeWidth = 0;
    private int oldQrCodeHeight = 0;
    /**
     * Set to the screen width in pixels and used as both sides of the enlarged QR code.
     */
    private int qrCodeViewSize = 0;
    /**
     * Counts taps on the bottom area; never reset while the activity lives.
     */
    private int hideClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.aboutAppbar.setNavigationOnClickListener(v -> finish());
        // A fallback label, replaced by getCurrentVersion when a version name is found.
        binding.llAboutVersionTv.setText(getString(R.string.version_lable, "1.3.7"));
        // 获取当前版本
        getCurrentVersion();
        binding.aboutCopyright.setText(getString(R.string.about_copyright, 2023));
        binding.settingCheckUpdateRl.setOnClickListener(this);
        binding.aboutQrCode.setOnClickListener(this);
        binding.aboutBottom1.setOnClickListener(this);
        binding.serviceTv.setOnClickListener(this);
        binding.privateTv.setOnClickListener(this);
        // Captured before any toggling, so the second tap can put back the layout's own size.
        ViewGroup.LayoutParams layoutParams = binding.aboutQrCode.getLayoutParams();
        oldQrCodeWidth = layoutParams.width;
        oldQrCodeHeight = layoutParams.height;
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        qrCodeViewSize = point.x;
        // Saved once so that onPause and the toggle can restore the window brightness from before
        // enlargement.
        oldScreenBrightness = getWindow().getAttributes().screenBrightness;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restores the saved brightness each time the screen leaves the foreground.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = oldScreenBrightness;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取当前版本
     */
    private void getCurrentVersion() {
        // Reads "curVersionName" from the map UpdateUtils returns; a null value leaves the
        // fallback label.
        Map<?, ?> map = UpdateUtils.getCurrentVersion(this);
        String curVersionName = (String) map.get("curVersionName");
        if (curVersionName != null) {
            binding.llAboutVersionTv.setText(getString(R.string.version_lable, curVersionName));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_check_update_rl) {

        } else if (v.getId() == R.id.about_qr_code) {
            // The same flag drives visibility, size and brightness, so all three change together.
            // Example: on a 1080 px wide screen the first tap makes the code 1080×1080 at
            // brightness 1; the next tap restores the saved size and brightness.
            isQrCodeClicked = !isQrCodeClicked;
            binding.aboutBottom1.setVisibility(isQrCodeClicked ? View.GONE : View.VISIBLE);
            binding.aboutBlock1.setVisibility(isQrCodeClicked ? View.GONE : View.VISIBLE);
            binding.aboutBlock3.setVisibility(isQrCodeClicked ? View.GONE : View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.aboutQrCode.getLayoutParams();
            layoutParams.width = isQrCodeClicked ? qrCodeViewSize : oldQrCodeWidth;
            layoutParams.height = isQrCodeClicked ? qrCodeViewSize : oldQrCodeHeight;
            binding.aboutQrCode.setLayoutParams(layoutParams);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = isQrCodeClicked ? 1 : oldScreenBrightness;
            getWindow().setAttributes(lp);
        } else if (v.getId() == R.id.about_bottom_1) {
            hideClickCount++;
            // Only from the sixth tap on; the activity is not closed, so the result reaches the
            // caller when the user leaves.
            if (hideClickCount > 5) {
                setResult(Activity.RESULT_OK);
            }
        } else if (v.getId() == R.id.service_tv) {
            // The ProtocolType extra selects which document ProcotolActivity shows.
            Intent intent = new Intent(this, ProcotolActivity.class);
            intent.putExtra("ProtocolType", 9992);
            startActivity(intent);
        } else if (v.getId() == R.id.private_tv) {
            Intent intent = new Intent(this, ProcotolActivity.class);
            intent.putExtra("ProtocolType", 9993);
            startActivity(intent);
        }
    }
}
