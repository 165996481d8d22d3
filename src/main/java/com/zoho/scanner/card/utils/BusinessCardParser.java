/*
 * Builds BCRContact objects from three sources: the native SDK's ContactInfo items, an AI
 * response, or raw card text scanned with regular expressions. Both parseCard overloads fill the
 * contact's lists, name and image path, and collect the recognized values into a card-text list.
 * Small helpers translate SDK subtypes and AI type strings into the integer type codes the model
 * classes take. parseCardWithRegex relies on findEmails and findPhoneNumbers and keeps the raw
 * string as the card string. All methods are static and share no state.
 */
package com.zoho.scanner.card.utils;

import com.pelrofen.sdk.ContactInfo;
import com.zoho.scanner.card.ai.model.AIAddress;
import com.zoho.scanner.card.ai.model.AIResponse;
import com.zoho.scanner.card.ai.model.AIResponseData;
import com.zoho.scanner.card.ai.model.PersonName;
import com.zoho.scanner.card.ai.model.PhoneNumber;
import com.zoho.scanner.card.ai.model.SocialMedia;
import com.zoho.scanner.model.Address;
import com.zoho.scanner.model.BCRContact;
import com.zoho.scanner.model.Company;
import com.zoho.scanner.model.Email;
import com.zoho.scanner.model.Job;
import com.zoho.scanner.model.Name;
import com.zoho.scanner.model.Phone;
import com.zoho.scanner.model.Social;
import com.zoho.scanner.model.Website;
import com.zoho.scanner.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Card Parser Class. Which parses data from SDK's Contact info and AI responses into BCR contacts
 */
public class BusinessCardParser {

    private static final String TAG = "ScanTracker";

    /**
     * This method builds a BCR contact from the SDK's contact info
     */
    public static BCRContact parseCard(ContactInfo cardData, String imagePath) {
        // Company, phone, email, address, website and social items are appended, so several of
        // each can accumulate; a name item replaces the name, so with two name items the later one
        // wins.
        BCRContact contact = new BCRContact();
        // Whatever the SDK getters return goes into this list as is, without the null and empty
        // filtering that the AI overload applies.
        ArrayList<String> cText = new ArrayList<>();

        for (ContactInfo.ContactItem item : cardData.items) {
            switch (item.getType()) {

                case 4:
                    // One company item yields both a Company and a Job built from department and
                    // title, and all three strings go into the card text.
                    ContactInfo.CompanyItem companyItem = (ContactInfo.CompanyItem) item;

                    Company company = new Company(companyItem.getCompany());
                    contact.getCompany().add(company);

                    Job job = new Job(companyItem.getDepartment(), companyItem.getTitle());
                    contact.getJob().add(job);

                    cText.add(companyItem.getCompany());
                    cText.add(companyItem.getDepartment());
                    cText.add(companyItem.getTitle());

                    break;

                case 3:
                    ContactInfo.PhoneItem item1 = (ContactInfo.PhoneItem) item;

                    // Example: SDK subtype 12 is mapped by getPhoneType to 2, the same code as
                    // subtype 2.
                    Phone phone = new Phone(getPhoneType(item1.getSubType()), item1.getValue());
                    contact.getPhone().add(phone);

                    cText.add(item1.getValue());
                    break;

                case 2:
                    ContactInfo.EmailItem emailItem = (ContactInfo.EmailItem) item;

                    Email email = new Email(emailItem.getValue(), getEmailType(emailItem.getSubType()));
                    contact.getEmail().add(email);

                    cText.add(emailItem.getValue());
                    break;

                case 1:
                    ContactInfo.NameItem nameItem = (ContactInfo.NameItem) item;

                    Name name = new Name(nameItem.firstName, nameItem.lastName, nameItem.middleName);
                    contact.setName(name);

                    cText.add(nameItem.firstName);
                    cText.add(nameItem.lastName);
                    cText.add(nameItem.middleName);

                    break;

                case 5:
                    ContactInfo.AddressItem addressItem = (ContactInfo.AddressItem) item;

                    // The Address keeps the structured parts and the full text, but only the full
                    // address and the post code go into the card text.
                    Address address = new Address(addressItem.getCity(), addressItem.getCountry(), addressItem.getProvince(),
                            addressItem.getStreet(), addressItem.getPostCode(), addressItem.getAddress(), getAddressType(addressItem.getSubType()));
                    contact.getAddress().add(address);

                    cText.add(addressItem.getAddress());
                    cText.add(addressItem.getPostCode());
                    break;

                case 6:
                    ContactInfo.WebItem webItem = (ContactInfo.WebItem) item;

                    Website website = new Website(webItem.getValue(), getWebType(webItem.getSubType()));
                    contact.getWebsite().add(website);

                    cText.add(webItem.getValue());
                    break;

                case 7:
                    // IM and event items have no field on the contact; their values are kept only
                    // in the card text.
                    ContactInfo.IMItem imItem = (ContactInfo.IMItem) item;

                    cText.add(imItem.getValue());
                    break;

                case 8:
                    ContactInfo.EventItem eventItem = (ContactInfo.EventItem) item;

                    cText.add(eventItem.getValue());
                    break;

                case 9:
                    ContactInfo.SNSItem snsItem = (ContactInfo.SNSItem) item;

                    Social social = new Social(getSocialType(snsItem.getSubType()), snsItem.getValue());
                    contact.getSocial().add(social);

                    cText.add(snsItem.getValue());
                    break;

                // Unknown type codes are skipped.
                default:
            }
        }

        contact.setImgPath(imagePath);
        contact.setCardTextList(cText);

        return contact;
    }


    /**
     * Subtypes 1 and 2 pass through unchanged; every other value, including 0 or a negative one,
     * becomes 3.
     */
    private static int getAddressType(int subType) {
        if (subType == 1) {
            return 1;
        } else if (subType == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Collapses SDK phone subtypes into codes 1 to 5: 1, 2 and 3 pass through, 4 and 5 give 4, 10
     * and 17 give 3, 12 gives 2, 13 gives 4, and anything else gives 5. For example subtype 17
     * returns 3 and subtype 6 falls through to 5.
     */
    private static int getPhoneType(int subType) {
        if (subType == 1) {
            return 1;
        } else if (subType == 2) {
            return 2;
        } else if (subType == 3) {
            return 3;
        } else if (subType == 4 || subType == 5) {
            return 4;
        } else if (subType == 10 || subType == 17) {
            return 3;
        } else if (subType == 12) {
            return 2;
        } else if (subType == 13) {
            return 4;
        } else {
            return 5;
        }

    }

    /**
     * Only subtypes 4 and 5 are told apart, as 1 and 2; everything else is 3, the code the AI
     * overload uses for every website.
     */
    private static int getWebType(int subType) {
        if (subType == 4) {
            return 1;
        } else if (subType == 5) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * 1 and 2 pass through; all else is 3, the code the AI overload uses for every email.
     */
    private static int getEmailType(int subType) {
        if (subType == 1) {
            return 1;
        } else if (subType == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Subtype 2 gives 1 and anything else 2; getAISocialType returns the same two codes.
     */
    private static int getSocialType(int subType) {
        if (subType == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns null for null input instead of throwing.
     */
    private static String getStringTrim(String str) {
        if (str != null) {
            return str.trim();
        }

        return str;
    }

    /**
     * aiResponse must be non-null. Null response data yields a contact with only the image path
     * and no card-text list. Each list is checked for null and each entry for null or empty before
     * it is added, so blank values reach neither the contact nor cText.
     */
    public static BCRContact parseCard(AIResponse aiResponse, String imagePath) {
        Log.d(TAG, "Parsing AI response, imgPath=" + imagePath);

        BCRContact contact = new BCRContact();
        ArrayList<String> cText = new ArrayList<>();

        if (aiResponse.getResponseData() == null) {
            Log.d(TAG, "AI response data is null");
            contact.setImgPath(imagePath);
            return contact;
        }

        AIResponseData data = aiResponse.getResponseData();

        if (data.getPersonName() != null) {
            PersonName personName = data.getPersonName();
            // The name is set whenever a person name exists, even if both parts are empty; the
            // middle name is null, and only non-empty parts reach the card text.
            Name name = new Name(personName.getFirstName(), personName.getLastName(), null);
            contact.setName(name);
            addToCardText(cText, personName.getFirstName());
            addToCardText(cText, personName.getLastName());
        }

        if (data.getCompanyName() != null) {
            for (String companyName : data.getCompanyName()) {
                if (companyName != null && !companyName.isEmpty()) {
                    Company company = new Company(companyName);
                    contact.getCompany().add(company);
                    cText.add(companyName);
                }
            }
        }

        if (data.getJobTitle() != null) {
            for (String jobTitle : data.getJobTitle()) {
                if (jobTitle != null && !jobTitle.isEmpty()) {
                    // The department is null here, so the Job holds only the title.
                    Job job = new Job(null, jobTitle);
                    contact.getJob().add(job);
                    cText.add(jobTitle);
                }
            }
        }

        if (data.getEmailId() != null) {
            for (String emailId : data.getEmailId()) {
                if (emailId != null && !emailId.isEmpty()) {
                    // Every AI email gets type 3, the same as getEmailType's fallback.
                    Email email = new Email(emailId, 3);
                    contact.getEmail().add(email);
                    cText.add(emailId);
                }
            }
        }

        if (data.getPhoneNumber() != null) {
            for (PhoneNumber phoneNumber : data.getPhoneNumber()) {
                if (phoneNumber != null && phoneNumber.getNumber() != null && !phoneNumber.getNumber().isEmpty()) {
                    Phone phone = new Phone(getAIPhoneType(phoneNumber.getType()), phoneNumber.getNumber());
                    contact.getPhone().add(phone);
                    cText.add(phoneNumber.getNumber());
                }
            }
        }

        if (data.getWebsite() != null) {
            for (String website : data.getWebsite()) {
                if (website != null && !website.isEmpty()) {
                    Website web = new Website(website, 3);
                    contact.getWebsite().add(web);
                    cText.add(website);
                }
            }
        }

        // A structured address wins. When present, it is added with the full-address text
        // attached, and addToCardText skips an empty full address. The full address alone is used
        // only when no structured address exists.
        if (data.getAddress() != null) {
            AIAddress aiAddress = data.getAddress();
            Address address = new Address(
                    aiAddress.getCity(),
                    aiAddress.getCountry(),
                    aiAddress.getState(),
                    aiAddress.getStreet(),
                    aiAddress.getZipCode(),
                    data.getFullAddress(),
                    3);
            contact.getAddress().add(address);
            addToCardText(cText, data.getFullAddress());
        } else if (data.getFullAddress() != null && !data.getFullAddress().isEmpty()) {
            Address address = new Address(null, null, null, null, null, data.getFullAddress(), 3);
            contact.getAddress().add(address);
            cText.add(data.getFullAddress());
        }

        if (data.getSocialMedia() != null) {
            for (SocialMedia socialMedia : data.getSocialMedia()) {
                if (socialMedia != null && socialMedia.getSocialId() != null && !socialMedia.getSocialId().isEmpty()) {
                    Social social = new Social(getAISocialType(socialMedia.getSocialPlatform()), socialMedia.getSocialId());
                    contact.getSocial().add(social);
                    cText.add(socialMedia.getSocialId());
                }
            }
        }

        if (data.getAllKeywords() != null) {
            // The SDK overload never sets a card string; here it comes from allKeywords when
            // present.
            contact.setCardString(data.getAllKeywords());
        }

        contact.setImgPath(imagePath);
        contact.setCardTextList(cText);
        Log.d(TAG, "AI response parsed, emails=" + contact.getEmail().size()
                + ", phones=" + contact.getPhone().size()
                + ", companies=" + contact.getCompany().size());

        return contact;
    }

    /**
     * Null and empty values are skipped, so they never enter the card text.
     */
    private static void addToCardText(List<String> cardText, String value) {
        if (value != null && !value.isEmpty()) {
            cardText.add(value);
        }
    }

    /**
     * This Method extract email address and convert it into List of Email Object
     */
    public static ArrayList<Email> findEmails(String rawCardString) {

        String pattern = "[a-zA-Z0-9_.+\\-]+@[a-zA-Z0-9.-]+";

        ArrayList<Email> emailResult = new ArrayList<Email>();

        Pattern mEmailPattern = Pattern.compile(pattern);

        Matcher mEmailMatcher = mEmailPattern.matcher(rawCardString);

        while (mEmailMatcher.find()) {

            // Only the address text is set; the email's type is not set here.
            Email email = new Email();

            email.setEmail(rawCardString.substring(mEmailMatcher.start(), mEmailMatcher.end()));

            emailResult.add(email);
        }

        return emailResult;
    }

    /**
     * This method extract phone numbers from the raw string and convert it into List of Phone object
     */
    public static ArrayList<Phone> findPhoneNumbers(String rawCardString) {

        // Three alternatives are tried at each position: ten consecutive digits, 3-3-4 digits
        // joined by hyphens, or a bracketed area code followed by seven digits with an optional
        // hyphen. "(555)123-4567" and "555-123-4567" match but "555 123 4567" does not, and a run
        // of twelve digits gives its first ten as one match.
        String pattern = "(\\d{10})|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}";

        ArrayList<Phone> phoneResult = new ArrayList<>();

        Pattern mPhonePattern = Pattern.compile(pattern);

        Matcher mPhoneMatcher = mPhonePattern.matcher(rawCardString);

        while (mPhoneMatcher.find()) {

            Phone phone = new Phone();

            phone.setPhone(rawCardString.substring(mPhoneMatcher.start(), mPhoneMatcher.end()));

            phoneResult.add(phone);

        }
        return phoneResult;
    }

    /**
     * Lower-cases the type before matching, so "WORK" gives 3; "mobile" and "cell" share 2, "home"
     * gives 1, "fax" gives 4, and null or any other string gives 5.
     */
    private static int getAIPhoneType(String type) {
        if (type == null) {
            return 5;
        }

        switch (type.toLowerCase()) {
            case "mobile":
            case "cell":
                return 2;
            case "work":
                return 3;
            case "home":
                return 1;
            case "fax":
                return 4;
            default:
                return 5;
        }
    }

    /**
     * Only "twitter", in any letter case, maps to 1; every other platform, and null, gives 2.
     */
    private static int getAISocialType(String platform) {
        if (platform != null && platform.equalsIgnoreCase("twitter")) {
            return 1;
        }

        return 2;
    }

    /**
     * Converting Card string to BCR Contact object parsing implemented in the below method
     */
    public static BCRContact parseCardWithRegex(String rawCardString) {

        // rawCardString must not be null, since isEmpty is called on it. An empty string returns a
        // contact with nothing set; otherwise the email and phone lists are replaced by the regex
        // results, and no name, company or address is extracted.
        BCRContact contact = new BCRContact();

        if (!rawCardString.isEmpty()) {

            contact.setCardString(rawCardString);

            contact.setEmail(findEmails(rawCardString));
            contact.setPhone(findPhoneNumbers(rawCardString));

        }

        return contact;
    }
}
