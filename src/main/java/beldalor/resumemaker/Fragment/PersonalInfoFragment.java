/*
 * Shows and edits one resume's contact row. onCreateView reads the row for CreateResume.profileId
 * into eleven text inputs and two image views, keeping the stored photo and signature URIs in
 * fields; pickImage opens the system image chooser and onActivityResult stores the chosen URI,
 * shows it with Glide and saves. Each save builds a fresh record from the inputs plus those two
 * URI fields and hands it to ResumeDatabase.updateContactInfo, on the save button, after each
 * successful pick and on every onPause, so onCreateView must have run before any save.
 */
package beldalor.resumemaker.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.model.FifteenFieldRecord;
import app.resume.ResumeDatabase;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

/**
 * Edits the contact details of the current resume, with a photo and a signature picked from the
 * system's image picker. The details are saved on the save button and when the tab pauses.
 */
public class PersonalInfoFragment extends Fragment {

    /**
     * Request codes tie a picker result back to its target: 1 fills photoPath and photoView, 2
     * fills signaturePath and signatureView.
     */
    static final int PICK_PHOTO = 1;
    static final int PICK_SIGNATURE = 2;

    EditText nameInput, emailInput, phoneInput, maritalStatusInput, genderInput, dobInput;
    EditText addressInput, areaInput, cityInput, stateInput, pincodeInput;
    Button photoButton, signatureButton, saveButton;
    ImageView photoView, signatureView;
    ResumeDatabase database;
    // URIs of the picked images, stored in profile_path and signature_path.
    String photoPath, signaturePath;

    /**
     * Saves on every pause, even with nothing edited, so switching away keeps typed text without
     * pressing save.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveContactInfo();
    }

    // Writes every field to the contact row of the current profile (resume_name is left as is).
    void saveContactInfo() {
        // A fresh record means fourteenth, the resume_name, is null in what is passed to the
        // database.
        FifteenFieldRecord contact = new FifteenFieldRecord();
        contact.setFirst(nameInput.getText().toString());
        contact.setSecond(emailInput.getText().toString());
        contact.setThird(phoneInput.getText().toString());
        contact.setFourth(maritalStatusInput.getText().toString());
        contact.setFifth(genderInput.getText().toString());
        contact.setSixth(addressInput.getText().toString());
        contact.setSeventh(areaInput.getText().toString());
        contact.setEighth(cityInput.getText().toString());
        contact.setNinth(stateInput.getText().toString());
        contact.setTenth(pincodeInput.getText().toString());
        contact.setEleventh(dobInput.getText().toString());
        // photoPath and signaturePath are null when neither the stored row nor a pick supplied
        // them, and are written that way.
        contact.setTwelfth(photoPath);
        contact.setThirteenth(signaturePath);
        // fifteenth carries the profile id, the only identifier in the record handed to
        // updateContactInfo.
        contact.setFifteenth(CreateResume.profileId);
        database.updateContactInfo(contact);
    }

    void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI changes nothing and skips the save.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            if (requestCode == PICK_PHOTO) {
                // The URI is kept as a string, not copied to a file; Glide loads it straight into
                // the view.
                photoPath = data.getData().toString();
                Glide.with(this).load(photoPath).into(photoView);
            } else if (requestCode == PICK_SIGNATURE) {
                signaturePath = data.getData().toString();
                Glide.with(this).load(signaturePath).into(signatureView);
            }
            // Saves at once for any successful result, so a picked image persists even if the save
            // button is never pressed.
            saveContactInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
        nameInput = rootView.findViewById(R.id.et_pi_name);
        emailInput = rootView.findViewById(R.id.et_pi_email);
        phoneInput = rootView.findViewById(R.id.et_pi_phone);
        maritalStatusInput = rootView.findViewById(R.id.et_pi_marital_status);
        genderInput = rootView.findViewById(R.id.et_pi_gender);
        dobInput = rootView.findViewById(R.id.et_pi_dob);
        addressInput = rootView.findViewById(R.id.et_pi_address);
        areaInput = rootView.findViewById(R.id.et_pi_area);
        cityInput = rootView.findViewById(R.id.et_pi_city);
        stateInput = rootView.findViewById(R.id.et_pi_state);
        pincodeInput = rootView.findViewById(R.id.et_pi_pincode);
        photoButton = rootView.findViewById(R.id.btn_photo);
        photoView = rootView.findViewById(R.id.iv_photo);
        signatureButton = rootView.findViewById(R.id.btn_signature);
        signatureView = rootView.findViewById(R.id.iv_signature);
        saveButton = rootView.findViewById(R.id.btnsave);
        // Each created view opens its own ResumeDatabase instance.
        database = new ResumeDatabase(requireContext());

        // A profile without a stored contact row leaves every field blank.
        FifteenFieldRecord contact = database.loadContactInfo(CreateResume.profileId);
        if (contact != null) {
            nameInput.setText(contact.getFirst());
            emailInput.setText(contact.getSecond());
            phoneInput.setText(contact.getThird());
            maritalStatusInput.setText(contact.getFourth());
            genderInput.setText(contact.getFifth());
            addressInput.setText(contact.getSixth());
            areaInput.setText(contact.getSeventh());
            cityInput.setText(contact.getEighth());
            stateInput.setText(contact.getNinth());
            pincodeInput.setText(contact.getTenth());
            dobInput.setText(contact.getEleventh());
            // The stored URIs are copied into the fields so a later save keeps them when no new
            // image is picked.
            photoPath = contact.getTwelfth();
            signaturePath = contact.getThirteenth();
            Glide.with(this).load(photoPath).into(photoView);
            Glide.with(this).load(signaturePath).into(signatureView);
        }

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(PICK_PHOTO);
            }
        });
        signatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(PICK_SIGNATURE);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same save as onPause and after a pick.
                saveContactInfo();
            }
        });

        return rootView;
    }
}
