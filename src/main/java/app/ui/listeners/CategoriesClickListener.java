/*
 * Click handler that opens the Categories dialog, doing nothing while the category list is empty.
 */
package app.ui.listeners;

import android.view.View;

import id.kubuku.kbk2125154.main.Categories;

public final class CategoriesClickListener implements View.OnClickListener {
  public final Categories categories;

  public CategoriesClickListener(Categories categories) {
    this.categories = categories;
  }

  @Override
  public final void onClick(View v) {
    if (this.categories.categoryList.size() > 0) {
      this.categories.dialog.show();
    }
  }
}
