package com.jh.einfo.settledIn.net.resp;

public interface ContractorListDto {
}
