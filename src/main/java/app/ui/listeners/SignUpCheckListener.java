/*
 * Checked-change handler for a SignUp toggle that records the option "L" when checked and recolors
 * the option label to match the toggle state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import id.kubuku.kbk2125154.R;
import id.kubuku.kbk2125154.main.SignUp;

public final class SignUpCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final SignUp signUp;

  public SignUpCheckListener(SignUp signUp) {
    this.signUp = signUp;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      this.signUp.selectedOption = "L";
      this.signUp.optionLabel.setTextColor(ContextCompat.getColor(this.signUp.context, R.color.primary_dark_color));
    } else {
      this.signUp.optionLabel.setTextColor(ContextCompat.getColor(this.signUp.context, R.color.darkGray));
    }
  }
}
