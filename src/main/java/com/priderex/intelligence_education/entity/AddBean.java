package com.priderex.intelligence_education.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The region table in assets/address.json: country, then provinces, cities and districts, each with
 * its name and area code. The lower three levels are the rows of the region picker.
 */
public class AddBean {

    private List<DistrictsBeanXXX> districts;

    public List<DistrictsBeanXXX> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBeanXXX> districts) {
        this.districts = districts;
    }

    /** The country. */
    public static class DistrictsBeanXXX {
        private String name;
        private String adcode;
        private List<DistrictsBeanXX> districts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public List<DistrictsBeanXX> getDistricts() {
            return districts;
        }

        public void setDistricts(List<DistrictsBeanXX> districts) {
            this.districts = districts;
        }

        /** A province. */
        public static class DistrictsBeanXX implements IPickerViewData {
            private String name;
            private String adcode;
            private List<DistrictsBeanX> districts;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public List<DistrictsBeanX> getDistricts() {
                return districts;
            }

            public void setDistricts(List<DistrictsBeanX> districts) {
                this.districts = districts;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /** A city. */
            public static class DistrictsBeanX implements IPickerViewData {
                private String name;
                private String adcode;
                private List<DistrictsBean> districts;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAdcode() {
                    return adcode;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public List<DistrictsBean> getDistricts() {
                    return districts;
                }

                public void setDistricts(List<DistrictsBean> districts) {
                    this.districts = districts;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }

                /** A district. */
                public static class DistrictsBean implements IPickerViewData {
                    private String name;
                    private String adcode;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getAdcode() {
                        return adcode;
                    }

                    public void setAdcode(String adcode) {
                        this.adcode = adcode;
                    }

                    @Override
                    public String getPickerViewText() {
                        return name;
                    }
                }
            }
        }
    }
}
