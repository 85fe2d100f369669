/*
 * Feedback form with three text fields and a submit button; submit checks that something was
 * entered, then shows a toast and closes the screen.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.stone.reader.R;

public class FeedbackActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("问题反馈");

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View v){
        finish();
    }

    /**
     * Wired to btnSubmit through the generated binding, which wraps it in a debouncing listener.
     */
    @OnClick({ R.id.btnSubmit })
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.btnSubmit:
                String email = etContent1.getText().toString();
                String content = etContent.getText().toString();
                String phone = etContent2.getText().toString();

                // Submission is refused only when all three fields are blank after trimming; one
                // non-blank field, say a phone number alone, is enough.
                if(email.trim().isEmpty() && content.trim().isEmpty() && phone.trim().isEmpty()){
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent2)
    EditText etContent2;



}
