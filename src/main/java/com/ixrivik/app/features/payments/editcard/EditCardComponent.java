/*
 * Dagger subcomponent exposing the edit-card presenter built from EditCardModule bindings.
 */
package com.ixrivik.app.features.payments.editcard;

import dagger.Subcomponent;

@Subcomponent(
    modules = EditCardModule.class
)
public interface EditCardComponent {

  EditCardContract.Presenter presenter();

}
