// Stand-in for the contact model of the business-card recognition SDK (com.pelrofen.sdk), which
// no registry serves: a recognized card as a list of typed items.
package com.pelrofen.sdk;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
    public final List<ContactItem> items = new ArrayList<>();

    /** One recognized field; the type says which subclass it is. */
    public abstract static class ContactItem {
        public static final int TYPE_NAME = 1;
        public static final int TYPE_EMAIL = 2;
        public static final int TYPE_PHONE = 3;
        public static final int TYPE_COMPANY = 4;
        public static final int TYPE_ADDRESS = 5;
        public static final int TYPE_WEB = 6;
        public static final int TYPE_IM = 7;
        public static final int TYPE_EVENT = 8;
        public static final int TYPE_SNS = 9;

        private final int type;

        protected ContactItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** A field with one value and a sub-type (mobile, work, home …). */
    public abstract static class ValueItem extends ContactItem {
        private final int subType;
        private final String value;

        protected ValueItem(int type, int subType, String value) {
            super(type);
            this.subType = subType;
            this.value = value;
        }

        public int getSubType() {
            return subType;
        }

        public String getValue() {
            return value;
        }
    }

    public static class NameItem extends ContactItem {
        public String firstName;
        public String lastName;
        public String middleName;

        public NameItem(String firstName, String lastName, String middleName) {
            super(TYPE_NAME);
            this.firstName = firstName;
            this.lastName = lastName;
            this.middleName = middleName;
        }
    }

    public static class CompanyItem extends ContactItem {
        private final String company;
        private final String department;
        private final String title;

        public CompanyItem(String company, String department, String title) {
            super(TYPE_COMPANY);
            this.company = company;
            this.department = department;
            this.title = title;
        }

        public String getCompany() {
            return company;
        }

        public String getDepartment() {
            return department;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class AddressItem extends ContactItem {
        private final int subType;
        private final String address;
        private final String street;
        private final String city;
        private final String province;
        private final String postCode;
        private final String country;

        public AddressItem(int subType, String address, String street, String city, String province, String postCode,
                String country) {
            super(TYPE_ADDRESS);
            this.subType = subType;
            this.address = address;
            this.street = street;
            this.city = city;
            this.province = province;
            this.postCode = postCode;
            this.country = country;
        }

        public int getSubType() {
            return subType;
        }

        public String getAddress() {
            return address;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getCountry() {
            return country;
        }
    }

    public static class PhoneItem extends ValueItem {
        public PhoneItem(int subType, String value) {
            super(TYPE_PHONE, subType, value);
        }
    }

    public static class EmailItem extends ValueItem {
        public EmailItem(int subType, String value) {
            super(TYPE_EMAIL, subType, value);
        }
    }

    public static class WebItem extends ValueItem {
        public WebItem(int subType, String value) {
            super(TYPE_WEB, subType, value);
        }
    }

    public static class IMItem extends ValueItem {
        public IMItem(int subType, String value) {
            super(TYPE_IM, subType, value);
        }
    }

    public static class EventItem extends ValueItem {
        public EventItem(int subType, String value) {
            super(TYPE_EVENT, subType, value);
        }
    }

    public static class SNSItem extends ValueItem {
        public SNSItem(int subType, String value) {
            super(TYPE_SNS, subType, value);
        }
    }
}
